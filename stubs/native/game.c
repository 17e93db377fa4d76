/*
 * Stand-in for the game's native side (the cocos2d-x game itself is not rebuilt here): each
 * native method that the Java side calls writes one line naming the call and its argument to
 * stderr, through System.err so that it lands where the JVM's other output does.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *call, jstring arg) {
	char line[512];
	const char *text = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
	snprintf(line, sizeof line, "[native] %s(%s)", call, text ? text : "");
	if (text) (*env)->ReleaseStringUTFChars(env, arg, text);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_calsario_StatisticsUtil_updateChannel(JNIEnv *env, jclass cls, jstring ref) {
	say(env, "updateChannel", ref);
}

JNIEXPORT void JNICALL Java_com_calsario_StatisticsUtil_onFetchAdid(JNIEnv *env, jclass cls, jstring adid) {
	say(env, "onFetchAdid", adid);
}

JNIEXPORT void JNICALL Java_com_game_slot_AdsHelper_watchVedioFinished(JNIEnv *env, jclass cls) {
	say(env, "watchVedioFinished", NULL);
}

JNIEXPORT void JNICALL Java_com_game_slot_AdsHelper_setVedioReady(JNIEnv *env, jclass cls) {
	say(env, "setVedioReady", NULL);
}
