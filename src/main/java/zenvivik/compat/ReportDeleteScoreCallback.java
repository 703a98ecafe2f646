/*
 * Receives the score/delete result from postDeleteScore and only logs it. It logs failures, the
 * raw reply, and an extra line on code 0; a missing or non-numeric code is caught and logged, and
 * no stored state changes.
 */
package zenvivik.compat;

import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.JsonObject;

public class ReportDeleteScoreCallback implements BaseViewModel.ResultCallback<JsonObject> {
    @Override
    public void onFailure(Throwable throwable) {
        Logger3.info("ApiMethods", "reportDeleteScore onFailed throwable.getMessage() = " + throwable.getMessage());
    }

    @Override
    public void onSuccess(JsonObject jsonObject) {
        Logger3.info("ApiMethods", "reportDeleteScore: onSucceed = " + jsonObject);
        try {
            if (jsonObject.get("code").getAsInt() == 0) {
                Logger3.info("ApiMethods", "reportDeleteScore onSucceed t");
            }
        } catch (Exception e) {
            Logger3.info("ApiMethods", "reportDeleteScore onSucceed throwable.getMessage() = " + e.getMessage());
        }
    }
}
