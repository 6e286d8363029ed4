/*
 * Stand-in for the device-id SDK's native library, which can't be had here: the library as it
 * behaves on a device that has no vendor id service. It binds the natives of
 * com.bun.miitmdid.supplier.b.a that callers reach through InnerIdSupplier; each getter returns
 * the field it names, so the ids stay as the Java side set them. The static access$ natives have
 * no caller and stay unbound.
 */
#include <jni.h>

static jfieldID field_b, field_c, field_d, field_e, field_f;

static jobject get_string(JNIEnv *env, jobject self, jfieldID field) {
    return (*env)->GetObjectField(env, self, field);
}

static jstring get_oaid(JNIEnv *env, jobject self) { return get_string(env, self, field_b); }

static jstring get_aaid(JNIEnv *env, jobject self) { return get_string(env, self, field_c); }

static jstring get_udid(JNIEnv *env, jobject self) { return get_string(env, self, field_d); }

static jstring get_vaid(JNIEnv *env, jobject self) { return get_string(env, self, field_e); }

static jboolean is_supported(JNIEnv *env, jobject self) {
    return (*env)->GetBooleanField(env, self, field_f);
}

/* No id service on this device: nothing to start or stop. */
static void shut_down(JNIEnv *env, jobject self) {}

static void start(JNIEnv *env, jobject self, jobject listener) {}

static const JNINativeMethod methods[] = {
    {"getOAID", "()Ljava/lang/String;", (void *) get_oaid},
    {"getAAID", "()Ljava/lang/String;", (void *) get_aaid},
    {"getUDID", "()Ljava/lang/String;", (void *) get_udid},
    {"getVAID", "()Ljava/lang/String;", (void *) get_vaid},
    {"b", "()Z", (void *) is_supported},
    {"isSupported", "()Z", (void *) is_supported},
    {"shutDown", "()V", (void *) shut_down},
    {"a", "(Lcom/bun/miitmdid/utils/SupplierListener;)V", (void *) start},
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    jclass cls = (*env)->FindClass(env, "com/bun/miitmdid/supplier/b/a");
    if (cls == NULL) {
        return JNI_ERR;
    }
    field_b = (*env)->GetFieldID(env, cls, "b", "Ljava/lang/String;");
    field_c = (*env)->GetFieldID(env, cls, "c", "Ljava/lang/String;");
    field_d = (*env)->GetFieldID(env, cls, "d", "Ljava/lang/String;");
    field_e = (*env)->GetFieldID(env, cls, "e", "Ljava/lang/String;");
    field_f = (*env)->GetFieldID(env, cls, "f", "Z");
    if (field_b == NULL || field_c == NULL || field_d == NULL || field_e == NULL
            || field_f == NULL) {
        return JNI_ERR;
    }
    if ((*env)->RegisterNatives(env, cls, methods, sizeof(methods) / sizeof(methods[0])) != 0) {
        return JNI_ERR;
    }
    return JNI_VERSION_1_6;
}
