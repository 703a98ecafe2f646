/*
 * A play-request chain step that asks for runtime permissions before songs of type 0 play. execute
 * stores the chain, then either requests the permissions with itself as observer or continues the
 * chain at once. The grant callback later fails the chain with code 3001, or refreshes the audio
 * devices and continues it. onCancel withdraws a pending request.
 */
package privinix.support.video.preload;

import com.lordaren.ktv.audio.exceptions.PlayException;
import com.lordaren.ktv.log.KLog;
import com.lordaren.ktv.permission.PermissionObserver;
import com.lordaren.ktv.permission.PermissionService;

import java.util.Arrays;

import privinix.support.audio.devices.AudioDeviceDriverManager;
import privinix.support.video.ktv.KtvPlayRequestChain;
import privinix.support.video.ktv.KtvPlayRequestStep;

/**
 * 执行权限拦截
 */
public class PermissionCheckStep extends KtvPlayRequestStep implements PermissionObserver {
    private KtvPlayRequestChain callback;
    private String[] permissions;

    public PermissionCheckStep(String[] permissions) {
        // A null array becomes an empty one, so such a step always goes straight to
        // ktvRequest.start.
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    @Override
    public void execute(KtvPlayRequestChain ktvRequest) throws Throwable {
        KLog.info("Preloader-Permission", "check permission: " + Arrays.toString(permissions) + ", songType: " + ktvRequest.getSong().getSongType());
        this.callback = ktvRequest;

        if (ktvRequest.getSong().getSongType() == 0
                && permissions != null && permissions.length > 0) {
            PermissionService.getInstance().requestPermissions(this, permissions);
        } else {
            ktvRequest.start();
        }
    }

    @Override
    public void onCancel(KtvPlayRequestChain ktvRequest) {
        super.onCancel(ktvRequest);
        PermissionService.getInstance().cancelRequest(this);
    }

    @Override
    public void onPermissionGrant(boolean success) {
        KLog.info("Preloader-Permission", "onPermissionGrant result: " + success);
        // A result that arrives before execute has stored a chain is dropped.
        if (callback == null) {
            return;
        }

        if (!success) {
            // 权限申请失败
            callback.onError(new PlayException(3001, "权限申请失败"));
        } else {
            // The audio device driver is refreshed before the chain continues, so the later steps
            // run after that refresh.
            AudioDeviceDriverManager.getInstance().refresh("onRequestPermissionsResult");
            callback.start();
        }
    }
}
