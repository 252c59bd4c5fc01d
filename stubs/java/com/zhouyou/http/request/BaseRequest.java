/*
 * Stand-in for RxEasyHttp's BaseRequest (com.zhouyou:rxeasyhttp, not served here): what GET, POST
 * and download requests share. A relative url is joined to EasyHttp's base url, the common headers
 * are copied in, OkHttp sends the request on its own threads (again after an IO failure, up to the
 * retry count), and the callback is called on the main thread.
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final HttpHeaders headers = new HttpHeaders();
    private int retryCount;

    public BaseRequest(String url) {
        this.url = url;
        headers.put(EasyHttp.getInstance().getCommonHeaders());
        retryCount = EasyHttp.getInstance().getRetryCount();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /**
     * Drops every header this request holds, the common ones included.
     */
    public R removeAllHeaders() {
        headers.clear();
        return (R) this;
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return new Task<>(callBack).start();
    }

    /**
     * The request for the full url, with the params in it.
     */
    protected abstract Request.Builder newRequest(HttpUrl httpUrl);

    /**
     * Reads a 2xx answer on OkHttp's thread: the raw body for a String callback, else the body parsed by Gson.
     */
    protected Object read(Response response, Task<?> task) throws IOException {
        String body = response.body().string();
        Type type = resultType(task.callBack.getClass());
        return type == String.class ? body : new Gson().fromJson(body, type);
    }

    protected <T> void deliver(CallBack<T> callBack, Object result) {
        callBack.onSuccess((T) result);
    }

    /**
     * The type argument given to CallBack along the callback's class chain (String when none is given).
     */
    private static Type resultType(Class<?> type) {
        Map<TypeVariable<?>, Type> arguments = new HashMap<>();
        while (type != CallBack.class) {
            Type parent = type.getGenericSuperclass();
            Class<?> raw = (Class<?>) (parent instanceof ParameterizedType
                    ? ((ParameterizedType) parent).getRawType() : parent);
            if (parent instanceof ParameterizedType) {
                Type[] given = ((ParameterizedType) parent).getActualTypeArguments();
                for (int i = 0; i < given.length; i++) {
                    Type known = arguments.get(given[i]);
                    arguments.put(raw.getTypeParameters()[i], known != null ? known : given[i]);
                }
            }
            type = raw;
        }
        Type result = arguments.get(CallBack.class.getTypeParameters()[0]);
        return result == null || result instanceof TypeVariable ? String.class : result;
    }

    /**
     * One execution of the request; disposing it cancels the call and silences the callback.
     */
    protected final class Task<T> implements Callback, Disposable {
        final CallBack<T> callBack;
        private volatile Call call;
        private volatile boolean disposed;
        private int failures;

        Task(CallBack<T> callBack) {
            this.callBack = callBack;
        }

        Disposable start() {
            callBack.onStart();
            HttpUrl httpUrl = HttpUrl.parse(url);
            HttpUrl base = EasyHttp.getInstance().getBaseUrl() == null ? null
                    : HttpUrl.parse(EasyHttp.getInstance().getBaseUrl());
            if (httpUrl == null && base != null && url != null) {
                httpUrl = base.resolve(url);
            }
            if (httpUrl == null) {
                fail(new ApiException(ApiException.BAD_URL, "bad url: " + url, null));
                return this;
            }
            call = EasyHttp.getInstance().getOkHttpClient()
                    .newCall(newRequest(httpUrl).headers(headers.toHeaders()).build());
            call.enqueue(this);
            return this;
        }

        @Override
        public void onFailure(Call failed, IOException e) {
            if (!disposed && failures++ < retryCount) {
                call = failed.clone();
                call.enqueue(this);
            } else {
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                fail(new ApiException(ApiException.NETWORK_ERROR, message, e));
            }
        }

        @Override
        public void onResponse(Call done, Response response) {
            try {
                if (!response.isSuccessful()) {
                    fail(new ApiException(response.code(),
                            ("HTTP " + response.code() + " " + response.message()).trim(), null));
                    return;
                }
                final Object result = read(response, this);
                post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(callBack, result);
                        callBack.onCompleted();
                    }
                });
            } catch (IOException e) {
                onFailure(done, e);
            } catch (RuntimeException e) {
                fail(new ApiException(ApiException.PARSE_ERROR, String.valueOf(e.getMessage()), e));
            } finally {
                response.close();
            }
        }

        private void fail(final ApiException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(e);
                    callBack.onCompleted();
                }
            });
        }

        /**
         * Runs the code on the main thread, unless the task is disposed by then.
         */
        void post(final Runnable runnable) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (!disposed) {
                        runnable.run();
                    }
                }
            });
        }

        @Override
        public void dispose() {
            disposed = true;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
