package app.net;

import com.welsalia.asm.logger.AsmLogger;
import com.welsalia.base.net.convert.JsonBodyConverter;
import com.welsalia.base.net.convert.LenientJson;
import com.squareup.moshi.f0_2;
import com.squareup.moshi.r_2;
import com.squareup.moshi.s_2;
import com.squareup.moshi.t_2;
import com.squareup.moshi.u_2;
import com.squareup.moshi.w_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.c0_2;

/**
 * Retrofit converter factory built on a moshi instance. Method a builds request-body converters
 * and b builds response-body converters; both wrap the adapter according to the three flags.
 */
public final class MoshiConverterFactory extends retrofit2.f_2.a_2 {
    public final f0_2 moshi;
    public final boolean nullSafe;
    public final boolean lenient;
    public final boolean failOnUnknown;

    /**
     * This constructor fixes all three flags to false, so neither a nor b ever applies the s_2,
     * t_2 or r_2 wrappers.
     */
    public MoshiConverterFactory(f0_2 temp) {
        this.moshi = temp;
        this.nullSafe = false;
        this.lenient = false;
        this.failOnUnknown = false;
    }

    /**
     * Keeps only annotations whose own type carries w_2, in declaration order. Returns the shared
     * empty set when nothing matches, and otherwise an unmodifiable copy, so callers cannot add
     * qualifiers.
     */
    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "jsonAnnotations", 0);
        Set result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(w_2.class)) {
                if (result == null) {
                    result = new LinkedHashSet();
                }

                result.add(annotation);
            }
        }

        if (result == null) {
            result = Collections.emptySet();
        } else {
            result = Collections.unmodifiableSet((Set) result);
        }

        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "jsonAnnotations", 1);
        return (Set) result;
    }

    @Override
    public final retrofit2.f_2 a(Type type, Annotation[] parameterAnnotations) {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "requestBodyConverter", 0);
        Set annotations = jsonAnnotations(parameterAnnotations);
        u_2 adapter = this.moshi.c(type, annotations, null);
        if (nullSafe) {
            adapter = new s_2(adapter);
        }
        if (lenient) {
            adapter = new t_2(adapter);
        }
        if (failOnUnknown) {
            adapter = new r_2(adapter);
        }
        JsonBodyConverter jsonBodyConverter = new JsonBodyConverter(adapter);
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "requestBodyConverter", 1);
        return jsonBodyConverter;
    }

    @Override
    public final retrofit2.f_2<ResponseBody, ?> b(Type type, Annotation[] annotations, c0_2 retrofit) {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "responseBodyConverter", 0);
        Set jsonAnnotations = jsonAnnotations(annotations);
        f0_2 tmpMoshi = moshi;
        u_2 adapter = tmpMoshi.c(type, jsonAnnotations, null);
        if (nullSafe) {
            adapter = new s_2(adapter);
        }
        if (lenient) {
            adapter = new t_2(adapter);
        }
        if (failOnUnknown) {
            adapter = new r_2(adapter);
        }
        // Leniency for the response is decided per method: any LenientJson annotation switches it
        // on, whatever the lenient field holds.
        boolean isLenient = false;
        Annotation[] requestURLAnnotations = annotations;
        for (Annotation annotation: requestURLAnnotations) {
            if (annotation instanceof LenientJson) {
                isLenient = true;
                break;
            }
        }
        MoshiResponseBodyConverter jsonBodyConverter = new MoshiResponseBodyConverter(adapter, tmpMoshi, isLenient);
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "responseBodyConverter", 1);
        return jsonBodyConverter;
    }
}
