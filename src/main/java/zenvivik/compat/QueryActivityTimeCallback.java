/*
 * Handles the score/activity reply for queryActivityTime and keeps two SPUtils values for the
 * score flow: the query_activity_time stamp that limits queries to one a day, and the
 * is_activity_time flag that queryWorkInfo checks. A failed request clears the flag but leaves the
 * stamp, so the next query is not delayed.
 */
package zenvivik.compat;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.base.BaseViewModel;
import com.google.gson.JsonObject;

public class QueryActivityTimeCallback implements BaseViewModel.ResultCallback<JsonObject> {
    @Override
    public void onFailure(Throwable throwable) {
        Logger3.info("ApiMethods", "queryActivityTime onFailed throwable.getMessage() = " + throwable.getMessage());
        SPUtils.getInstance().put("is_activity_time", false);
    }

    @Override
    public void onSuccess(JsonObject jsonObject) {
        Logger3.info("ApiMethods", "queryActivityTime: onSucceed = " + jsonObject);
        // The stamp is written before the body is checked, so a non-zero code or a malformed body
        // still starts the 24-hour wait. A non-zero code keeps the earlier flag, while a parse
        // error clears it.
        SPUtils.getInstance().put("query_activity_time", System.currentTimeMillis());
        try {
            if (jsonObject.get("code").getAsInt() == 0) {
                boolean isActivityTime = jsonObject.get("data").getAsJsonObject().get("has").getAsBoolean();
                SPUtils.getInstance().put("is_activity_time", isActivityTime);
            }
        } catch (Exception e) {
            Logger3.info("ApiMethods", "queryActivityTime onSucceed throwable.getMessage() = " + e.getMessage());
            SPUtils.getInstance().put("is_activity_time", false);
        }
    }
}
