/*
 * Positioned PCM writer whose behaviour depends on the device. When the manufacturer, brand and
 * board strings all contain the checked markers, writes go through writeExtending, which never
 * truncates the file. Otherwise a write or seek to a different position truncates the file there
 * first. A start of -32768 means no position: bytes go wherever the file pointer already is.
 */
package privinix.support.audio.io;

import android.os.Build;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

import privinix.support.audio.utils.AudioUtils;

final class RockChipFileWriter extends PcmFileWriter.PcmRandomWriter {

    private boolean legacyMode = false;
    /**
     * -1 means not yet checked, 0 means no match and 1 means match; detection runs once, on the
     * first write.
     */
    private AtomicInteger rockChipState = new AtomicInteger(-1);
    private int preStartPosition = 0;

    public RockChipFileWriter(RandomAccessFile file, boolean legacyMode) {
        super(file);
        this.legacyMode = legacyMode;
    }

    private boolean checkRockChip() {
        if (rockChipState.get() == 1) {
            return true;
        } else if (rockChipState.get() == 0) {
            return false;
        } else {
            boolean isRockChip = detectRockChip();
            rockChipState.set(isRockChip ? 1 : 0);
            return isRockChip;
        }
    }

    private static boolean detectRockChip() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && AudioUtils.checkContain(manufacturer.toUpperCase(), "ROCKCHIP")) {
            String brand = Build.BRAND;
            if (brand != null && AudioUtils.checkContain(brand.toUpperCase(), "ANDROID")) {
                String board = Build.BOARD;
                if (board != null && AudioUtils.checkContain(board.toUpperCase(), "RK30SDK")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void seek(int startPosition) throws IOException {
        if (startPosition != -32768) {
            // Moving to a different position sets the file length to that position, discarding
            // data past it. For a 5000-byte file, seek(2000) leaves 2000 bytes and writing
            // continues from there.
            if (startPosition > file.length() || startPosition != file.getFilePointer()) {
                file.setLength(startPosition);
                file.seek(startPosition);
            }
            preStartPosition = startPosition;
        }
    }

    @Override
    public void write(byte[] data, int start, int length) throws IOException {
        if(checkRockChip()){
            writeExtending(data, start, length);
        }else{
            // In legacy mode only a start beyond the end moves the pointer, and the length is
            // extended to reach it. Otherwise any explicit start that differs from the current
            // pointer truncates or extends the file and seeks there.
            if(start > file.length() || (!legacyMode && (start != -32768) && start != file.getFilePointer())){
                file.setLength(start);
                file.seek(start);
            }
            file.write(data, 0, length);
        }
        preStartPosition = start;
    }

    /**
     * pointer holds the file length, not the file pointer. A start at or after the previous one
     * seeks only if it lies past the end, extending the file. An earlier start seeks back only if
     * it is more than 44100 bytes before the end. With a length of 100000, a previous start of
     * 90000 and a start of 80000, the gap is 20000, so there is no seek and bytes go at the
     * current pointer. A start of 0 or below, including -32768, writes at the current pointer.
     */
    public void writeExtending(byte[] data, int start, int length) throws IOException {

        long pointer = file.length();
        if(start > 0){
            if(start >= preStartPosition){
                if(start > pointer){
                    file.setLength(start);
                    file.seek(start);
                }
            }else{
                if(start < pointer
                    && Math.abs(pointer - start) > 44100L){
                    file.seek(start);
                }
            }
        }

        file.write(data, 0, length);
    }

    @Override
    public String toString() {

        return "{" +
                "isRockChip30Sdk=" + rockChipState +
                ", preStartPosition=" + preStartPosition +
                "}";
    }
}
