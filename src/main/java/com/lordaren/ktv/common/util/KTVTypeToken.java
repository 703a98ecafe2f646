package com.lordaren.ktv.common.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A generic type for Gson built at run time, such as OpenApiResponse of a response class.
 */
public class KTVTypeToken<T> {
    private final Type type;

    private KTVTypeToken(Type type) {
        this.type = type;
    }

    public static KTVTypeToken<?> getParameterized(Type rawType, Type... typeArguments) {
        return new KTVTypeToken<>(TypeToken.getParameterized(rawType, typeArguments).getType());
    }

    public Type getType() {
        return type;
    }
}
