/*
 * Turns the HTTP client's raw Callback into a single onResult with an ApiResponse. onResponse
 * parses the body, decides success from the code, and converts data with Gson into the subclass's
 * type argument. onException turns a network failure into a failed response. Each path calls
 * onResult once.
 */
package app.main.base;

import android.content.Context;

import app.net.http.Callback;
import app.net.http.Response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * Parses the server's JSON answer {code, msg, data} into S. When the server says the login has
 * expired, its message is posted on EventBus, where BaseActivity shows the logged-out dialog.
 */
public abstract class BaseCallback<S> implements Callback {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_LOGIN_EXPIRED = 401;

    public final Context context;

    public BaseCallback(Context context) {
        this.context = context;
    }

    public abstract void onResult(ApiResponse<S, String> response);

    @Override
    public void onResponse(Response response) {
        ApiResponse<S, String> result;
        try {
            JsonObject json = JsonParser.parseString(response.body).getAsJsonObject();
            // The JSON code wins over the HTTP status, which is used only when the body has no
            // code field. For example, a body {"msg":"x"} with HTTP 200 counts as success.
            int code = json.has("code") ? json.get("code").getAsInt() : response.code;
            JsonElement msg = json.get("msg");
            // A missing or null msg becomes an empty string, so failures always carry a non-null
            // message.
            String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
            if (code == CODE_SUCCESS) {
                // The data type comes from the subclass's declared supertype, so subclasses must
                // extend BaseCallback with a concrete type, as new BaseCallback<String>(...) does.
                // A raw subclass makes this cast throw, and the catch below reports it as an HTTP
                // failure.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                S data = new Gson().fromJson(json.get("data"), type);
                result = new ApiResponse<>(true, data, null);
            } else {
                if (code == CODE_LOGIN_EXPIRED) {
                    EventBus.getDefault().post(message);
                }
                result = new ApiResponse<>(false, null, message);
            }
        } catch (RuntimeException e) {
            result = new ApiResponse<>(false, null, "HTTP " + response.code);
        }
        onResult(result);
    }

    @Override
    public void onException(Exception e) {
        onResult(new ApiResponse<>(false, null, e.toString()));
    }
}
