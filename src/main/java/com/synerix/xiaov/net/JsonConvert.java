/*
 * OkGo converter that turns an okhttp Response into T. convertResponse chooses the target type: an
 * explicit Type, else an explicit Class, else the type argument of a subclass. It then dispatches:
 * classes to parseClass, parameterized types to parseParameterizedType, and other types to
 * parseType. Each path returns null when the body is null. After parsing JSON it closes the
 * response.
 */
package com.synerix.xiaov.net;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.synerix.xiaov.bean.NetResponse;
import com.synerix.xiaov.utils.JsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 这里拦截转换返回数据
 *
 * @param <T>
 */
public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {

        // type 和 clazz 都为空时，从泛型父类中取出实际类型
        if (type == null) {
            if (clazz == null) {
                // Needs a subclass that fixes T, such as new JsonConvert<Foo>(){}; created
                // directly with the no-arg constructor, the superclass is not parameterized and
                // the cast throws. The result is stored in type, so the lookup runs once per
                // instance.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                // A Class given to the constructor goes straight to parseClass, skipping the type
                // dispatch.
                return parseClass(response, clazz);
            }
        }

        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            // Reached for generic array, type variable or wildcard types.
            return parseType(response, type);
        }
    }

    /**
     * 按Class解析，String、JSONObject、JSONArray 直接由原始文本构造
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        // Only the last branch uses this reader; String, JSONObject and JSONArray are built from
        // the whole body text instead.
        JsonReader jsonReader = new JsonReader(body.charStream());

        //noinspection unchecked
        if (rawType == String.class) return (T) body.string();                  //noinspection unchecked
        else if (rawType == JSONObject.class) return (T) new JSONObject(body.string()); //noinspection unchecked
        else if (rawType == JSONArray.class) return (T) new JSONArray(body.string());

        T t = (T) JsonUtil.fromJson(jsonReader, rawType);
        response.close();
        return t;
    }

    /**
     * 按Type解析
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;

        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = (T) JsonUtil.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    /**
     * 按最外层的原始类型区别处理参数化类型
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                     // 区别对待最外层是 List,JsonObject的情况
        // Only the first type argument is taken, e.g. NetResponse<List<Foo>> gives List<Foo>.
        Type typeArgument = type.getActualTypeArguments()[0]; // 获取泛型的类型
        if (rawType != NetResponse.class) {
            T t = (T) JsonUtil.fromJson(jsonReader, type);      // 最外层不是 NetResponse，直接按原类型解析
            response.close();
            return t;
        } else {//如果泛型实参类型为Void，按SimpleResponse解析并返回其字符串
            // Void marks a reply with no data field. The body is parsed as SimpleResponse and cast
            // to NetResponse, and its toString text is returned as T, so such a caller must expect
            // a String.
            if (typeArgument == Void.class) {
                NetResponse simpleResponse = (NetResponse) JsonUtil.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toString();      // 不含有 data 字段
            } else {
                // 把返回的结果按照最原始的类型解析一遍
                NetResponse netResponse = (NetResponse) JsonUtil.fromJson(jsonReader, type);
                response.close();
                return (T) netResponse;
            }
        }
    }
}
