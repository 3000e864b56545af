/*
 * Supplies Retrofit with Moshi-backed converters. Both converter methods collect the JsonQualifier
 * annotations, ask moshi for a matching adapter, and wrap it in the order nullSafe, lenient,
 * failOnUnknown when a flag is set. The adapter then goes into JsonBodyConverter for requests or
 * AhzyMoshiResponseBodyConverter for responses. The response side also passes moshi and whether a
 * LenientJson annotation was present.
 */
package app.net;

import com.welsalia.asm.logger.AsmLogger;
import com.welsalia.base.net.convert.JsonBodyConverter;
import com.welsalia.base.net.convert.LenientJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory built on a moshi instance. requestBodyConverter builds request-body
 * converters and responseBodyConverter builds response-body converters; both wrap the adapter
 * according to the three flags.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    /**
     * Together with the three flags below, this is set once in the constructor and shared by every
     * converter the factory creates.
     */
    public final Moshi moshi;
    public final boolean nullSafe;
    public final boolean lenient;
    public final boolean failOnUnknown;

    /**
     * This constructor fixes all three flags to false, so neither converter ever applies the
     * nullSafe, lenient or failOnUnknown wrappers.
     */
    public MoshiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
        this.nullSafe = false;
        this.lenient = false;
        this.failOnUnknown = false;
    }

    /**
     * Keeps only annotations whose own type carries JsonQualifier, in declaration order. Returns the shared
     * empty set when nothing matches, and otherwise an unmodifiable copy, so callers cannot add
     * qualifiers.
     */
    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        // Entry and exit of each method are logged with marker 0 and 1.
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "jsonAnnotations", 0);
        Set result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet();
                }

                result.add(annotation);
            }
        }

        if (result == null) {
            result = Collections.emptySet();
        } else {
            result = Collections.unmodifiableSet(result);
        }

        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "jsonAnnotations", 1);
        return result;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "requestBodyConverter", 0);
        // Qualifiers come only from the parameter annotations; methodAnnotations does not affect
        // adapter lookup.
        Set annotations = jsonAnnotations(parameterAnnotations);
        JsonAdapter adapter = this.moshi.adapter(type, annotations);
        // Each wrapper returns a new adapter around the previous one, so when several flags are
        // set, failOnUnknown ends up outermost.
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        JsonBodyConverter jsonBodyConverter = new JsonBodyConverter(adapter);
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "requestBodyConverter", 1);
        return jsonBodyConverter;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "responseBodyConverter", 0);
        Set jsonAnnotations = jsonAnnotations(annotations);
        JsonAdapter adapter = moshi.adapter(type, jsonAnnotations);
        if (nullSafe) {
            adapter = adapter.nullSafe();
        }
        if (lenient) {
            adapter = adapter.lenient();
        }
        if (failOnUnknown) {
            adapter = adapter.failOnUnknown();
        }
        // The search stops at the first LenientJson instance. This flag goes to the response
        // converter separately from the lenient field, which only controls the adapter wrapper
        // above.
        boolean isLenient = false;
        for (Annotation annotation: annotations) {
            if (annotation instanceof LenientJson) {
                isLenient = true;
                break;
            }
        }
        AhzyMoshiResponseBodyConverter responseBodyConverter = new AhzyMoshiResponseBodyConverter(adapter, moshi, isLenient);
        AsmLogger.INSTANCE.asmInsertMethodLog("com/welsalia/common/net/AhzyMoshiConverterFactory", "responseBodyConverter", 1);
        return responseBodyConverter;
    }
}
