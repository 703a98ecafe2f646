package zenvivik.compat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketFrame;

/**
 * Buffers writes and sends each flush as one frame on whichever single channel it was built with.
 */
public class FrameOutputStream extends ByteArrayOutputStream {

        public final StreamChannel primaryChannel;

        public final AltStreamChannel secondaryChannel;

        public FrameOutputStream(StreamChannel primaryChannel) {
            this.primaryChannel = primaryChannel;
            this.secondaryChannel = null;
        }

        public FrameOutputStream(AltStreamChannel secondaryChannel) {
            this.primaryChannel = null;
            this.secondaryChannel = secondaryChannel;
        }

        /**
         * Wraps the buffered bytes in a frame packet and writes it to the channel's output stream.
         */
        @Override
        public void flush() throws IOException {
            byte[] buffer;
            WebSocketFrame framePacket;
            // Snapshot and reset share the lock the inherited write methods use, so no write falls
            // between them and is lost.
            synchronized (FrameOutputStream.this) {
                buffer = ByteBuffer.wrap(this.toByteArray()).array();
                this.reset();
            }
            // Sent even when nothing was buffered, so every flush emits a frame.
            framePacket = new WebSocketFrame((byte) 2, true,
                    buffer);
            getOutputStream().write(framePacket.encodeFrame());
            getOutputStream().flush();
        }

        /**
         * Gets the output stream of whichever channel this stream was created with.
         * @return The output stream of the channel, or null if there is none.
         */
        public OutputStream getOutputStream() throws IOException {
            if (primaryChannel != null) {
                return primaryChannel.getOutputStream();
            } else if (secondaryChannel != null) {
                return secondaryChannel.getOutputStream();
            } else {
                return null;
            }
        }

    }
