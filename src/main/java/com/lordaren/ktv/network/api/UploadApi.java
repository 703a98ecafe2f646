package com.lordaren.ktv.network.api;

import com.lordaren.ktv.network.GatewayAPI;
import com.lordaren.ktv.network.anno.Gateway;
import com.lordaren.ktv.network.anno.Param;
import com.lordaren.ktv.network.anno.Path;
import com.lordaren.ktv.network.api.bean.UploadRspInfo;
import com.lordaren.ktv.network.core.TmeCall;

/**
 * Uploads a recorded work: HttpGatewayEngine sends it as a multipart form of the data JSON
 * (UploadInfo) and the file at ugcFile. The path is the one the app uploads works to.
 */
@Gateway(GatewayAPI.OPEN_API_UPLOAD)
public interface UploadApi {
    @Path("/karaoke/file/v2/ugc_upload_by_file")
    TmeCall<UploadRspInfo> upload(@Param("data") String data, @Param("ugc_file") String ugcFile);
}
