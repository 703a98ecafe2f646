/*
 * Turns a raw byte array into a SocketResponsePackage by reading it from a PackageInputStream. It
 * then passes the decoded header to ResponseHeaderHandler before returning the package, so the
 * header is handled on every conversion.
 */
package zenvivik.compat;

import com.tencent.beacon.pack.PackageInputStream;
import com.tencent.beacon.pack.SocketResponsePackage;

public final class SocketResponseDecoder implements Converter<byte[], SocketResponsePackage> {

    @Override
    public SocketResponsePackage convert(byte[] data) {
        SocketResponsePackage response = new SocketResponsePackage();
        PackageInputStream inputStream = new PackageInputStream(data);
        response.readFrom(inputStream);
        ResponseHeaderHandler.handle(response.header);
        return response;
    }
}
