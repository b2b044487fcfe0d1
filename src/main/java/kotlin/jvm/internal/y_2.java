package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/*
 * Maps the compiled build's shrunk name kotlin.jvm.internal.y_2 (Kotlin's Reflection) onto it: a is
 * getOrCreateKotlinClass. Written in Java because Kotlin source may not declare the kotlin package.
 */
public final class y_2 {
    private y_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
