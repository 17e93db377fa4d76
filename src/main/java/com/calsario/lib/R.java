package com.calsario.lib;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int allowShortcuts = 0x7f01001e;
        public static final int buttonSize = 0x7f010032;
        public static final int circleCrop = 0x7f010029;
        public static final int colorScheme = 0x7f010033;
        public static final int contentProviderUri = 0x7f010010;
        public static final int corpusId = 0x7f01000e;
        public static final int corpusVersion = 0x7f01000f;
        public static final int defaultIntentAction = 0x7f01001b;
        public static final int defaultIntentActivity = 0x7f01001d;
        public static final int defaultIntentData = 0x7f01001c;
        public static final int documentMaxAgeSecs = 0x7f010014;
        public static final int featureType = 0x7f010031;
        public static final int imageAspectRatio = 0x7f010028;
        public static final int imageAspectRatioAdjust = 0x7f010027;
        public static final int indexPrefixes = 0x7f01002e;
        public static final int inputEnabled = 0x7f010021;
        public static final int noIndex = 0x7f01002c;
        public static final int paramName = 0x7f010016;
        public static final int paramValue = 0x7f010017;
        public static final int perAccountTemplate = 0x7f010015;
        public static final int schemaOrgProperty = 0x7f010030;
        public static final int schemaOrgType = 0x7f010012;
        public static final int scopeUris = 0x7f010034;
        public static final int searchEnabled = 0x7f010018;
        public static final int searchLabel = 0x7f010019;
        public static final int sectionContent = 0x7f010020;
        public static final int sectionFormat = 0x7f01002b;
        public static final int sectionId = 0x7f01002a;
        public static final int sectionType = 0x7f01001f;
        public static final int sectionWeight = 0x7f01002d;
        public static final int semanticallySearchable = 0x7f010013;
        public static final int settingsDescription = 0x7f01001a;
        public static final int sourceClass = 0x7f010022;
        public static final int subsectionSeparator = 0x7f01002f;
        public static final int toAddressesSection = 0x7f010026;
        public static final int trimmable = 0x7f010011;
        public static final int userInputSection = 0x7f010024;
        public static final int userInputTag = 0x7f010023;
        public static final int userInputValue = 0x7f010025;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f070020;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070016;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070017;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070018;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070019;
        public static final int common_google_signin_btn_text_light = 0x7f070021;
        public static final int common_google_signin_btn_text_light_default = 0x7f07001a;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f07001b;
        public static final int common_google_signin_btn_text_light_focused = 0x7f07001c;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f07001d;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f02001b;
        public static final int common_google_signin_btn_icon_dark = 0x7f02001c;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02001d;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02001e;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02001f;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020020;
        public static final int common_google_signin_btn_icon_light = 0x7f020021;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020022;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020023;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020024;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020025;
        public static final int common_google_signin_btn_text_dark = 0x7f020026;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020027;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020028;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020029;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02002a;
        public static final int common_google_signin_btn_text_light = 0x7f02002b;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02002c;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02002d;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02002e;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02002f;
        public static final int common_ic_googleplayservices = 0x7f020030;
    }
    public static final class id {
        public static final int adjust_height = 0x7f0b000d;
        public static final int adjust_width = 0x7f0b000e;
        public static final int auto = 0x7f0b001d;
        public static final int contact = 0x7f0b000a;
        public static final int dark = 0x7f0b001e;
        public static final int demote_common_words = 0x7f0b0014;
        public static final int demote_rfc822_hostnames = 0x7f0b0015;
        public static final int email = 0x7f0b000b;
        public static final int html = 0x7f0b0010;
        public static final int icon_only = 0x7f0b001a;
        public static final int icon_uri = 0x7f0b0000;
        public static final int index_entity_types = 0x7f0b0016;
        public static final int instant_message = 0x7f0b000c;
        public static final int intent_action = 0x7f0b0001;
        public static final int intent_activity = 0x7f0b0002;
        public static final int intent_data = 0x7f0b0003;
        public static final int intent_data_id = 0x7f0b0004;
        public static final int intent_extra_data = 0x7f0b0005;
        public static final int large_icon_uri = 0x7f0b0006;
        public static final int light = 0x7f0b001f;
        public static final int match_global_nicknames = 0x7f0b0017;
        public static final int none = 0x7f0b000f;
        public static final int omnibox_title_section = 0x7f0b0018;
        public static final int omnibox_url_section = 0x7f0b0019;
        public static final int plain = 0x7f0b0011;
        public static final int rfc822 = 0x7f0b0012;
        public static final int standard = 0x7f0b001b;
        public static final int text1 = 0x7f0b0007;
        public static final int text2 = 0x7f0b0008;
        public static final int thing_proto = 0x7f0b0009;
        public static final int url = 0x7f0b0013;
        public static final int wide = 0x7f0b001c;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class string {
        public static final int accept = 0x7f050026;
        public static final int common_google_play_services_enable_button = 0x7f050011;
        public static final int common_google_play_services_enable_text = 0x7f050012;
        public static final int common_google_play_services_enable_title = 0x7f050013;
        public static final int common_google_play_services_install_button = 0x7f050014;
        public static final int common_google_play_services_install_text_phone = 0x7f050015;
        public static final int common_google_play_services_install_text_tablet = 0x7f050016;
        public static final int common_google_play_services_install_title = 0x7f050017;
        public static final int common_google_play_services_notification_ticker = 0x7f050018;
        public static final int common_google_play_services_unknown_issue = 0x7f050019;
        public static final int common_google_play_services_unsupported_text = 0x7f05001a;
        public static final int common_google_play_services_unsupported_title = 0x7f05001b;
        public static final int common_google_play_services_update_button = 0x7f05001c;
        public static final int common_google_play_services_update_text = 0x7f05001d;
        public static final int common_google_play_services_update_title = 0x7f05001e;
        public static final int common_google_play_services_updating_text = 0x7f05001f;
        public static final int common_google_play_services_updating_title = 0x7f050020;
        public static final int common_google_play_services_wear_update_text = 0x7f050021;
        public static final int common_open_on_phone = 0x7f050022;
        public static final int common_signin_button_text = 0x7f050023;
        public static final int common_signin_button_text_long = 0x7f050024;
        public static final int create_calendar_message = 0x7f05002c;
        public static final int create_calendar_title = 0x7f05002d;
        public static final int debug_menu_ad_information = 0x7f05002e;
        public static final int debug_menu_creative_preview = 0x7f05002f;
        public static final int debug_menu_title = 0x7f050030;
        public static final int debug_menu_troubleshooting = 0x7f050031;
        public static final int decline = 0x7f050032;
        public static final int store_picture_message = 0x7f05003e;
        public static final int store_picture_title = 0x7f05003f;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0a0011;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AppDataSearch = {
        };
        public static final int[] Corpus = { 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989
        };
        public static final int Corpus_contentProviderUri = 2;
        public static final int Corpus_corpusId = 0;
        public static final int Corpus_corpusVersion = 1;
        public static final int Corpus_documentMaxAgeSecs = 6;
        public static final int Corpus_perAccountTemplate = 7;
        public static final int Corpus_schemaOrgType = 4;
        public static final int Corpus_semanticallySearchable = 5;
        public static final int Corpus_trimmable = 3;
        public static final int[] FeatureParam = { 2130771990, 2130771991
        };
        public static final int FeatureParam_paramName = 0;
        public static final int FeatureParam_paramValue = 1;
        public static final int[] GlobalSearch = { 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997
        };
        public static final int[] GlobalSearchCorpus = { 2130771998
        };
        public static final int GlobalSearchCorpus_allowShortcuts = 0;
        public static final int[] GlobalSearchSection = { 2130771999, 2130772000
        };
        public static final int GlobalSearchSection_sectionContent = 1;
        public static final int GlobalSearchSection_sectionType = 0;
        public static final int GlobalSearch_defaultIntentAction = 3;
        public static final int GlobalSearch_defaultIntentActivity = 5;
        public static final int GlobalSearch_defaultIntentData = 4;
        public static final int GlobalSearch_searchEnabled = 0;
        public static final int GlobalSearch_searchLabel = 1;
        public static final int GlobalSearch_settingsDescription = 2;
        public static final int[] IMECorpus = { 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006
        };
        public static final int IMECorpus_inputEnabled = 0;
        public static final int IMECorpus_sourceClass = 1;
        public static final int IMECorpus_toAddressesSection = 5;
        public static final int IMECorpus_userInputSection = 3;
        public static final int IMECorpus_userInputTag = 2;
        public static final int IMECorpus_userInputValue = 4;
        public static final int[] LoadingImageView = { 2130772007, 2130772008, 2130772009
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] Section = { 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016
        };
        public static final int[] SectionFeature = { 2130772017
        };
        public static final int SectionFeature_featureType = 0;
        public static final int Section_indexPrefixes = 4;
        public static final int Section_noIndex = 2;
        public static final int Section_schemaOrgProperty = 6;
        public static final int Section_sectionFormat = 1;
        public static final int Section_sectionId = 0;
        public static final int Section_sectionWeight = 3;
        public static final int Section_subsectionSeparator = 5;
        public static final int[] SignInButton = { 2130772018, 2130772019, 2130772020
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
