/*
 * Stand-in for the native keychainlib (libkeychainlib.so, not in the tree and not to be had), which hands
 * com.zennolor.cn.keychainlib.KeyChainLib the AES key and IV that AesCipher uses. This one returns two settings
 * that runs and tests set, the Java system properties keychainlib.key and keychainlib.iv; no key is written here.
 * The pom builds it with gcc into target/native, which is on the tests' java.library.path.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_zennolor_cn_keychainlib_KeyChainLib_getKey(JNIEnv *env, jclass cls) {
    return setting(env, "keychainlib.key");
}

JNIEXPORT jstring JNICALL Java_com_zennolor_cn_keychainlib_KeyChainLib_getIv(JNIEnv *env, jclass cls) {
    return setting(env, "keychainlib.iv");
}
