/*
 * Pairs a receiver installer with an output installer, each with its own enabled flag. The flags
 * can change after construction and are volatile, so a write on one thread is visible to readers
 * on other threads. copyOf makes a new pair from an existing one, and equality depends on both the
 * installers and the flags.
 */
package privinix.support.audio.devices;

import com.tencent.karaoketv.audiochannel.AudioOutputInstaller;
import com.tencent.karaoketv.audiochannel.AudioReceiverInstaller;

import java.util.Objects;

/**
 * The receiver and output are fixed at construction; only the two enabled flags can change.
 */
public class DevicePair<F, S> {
    private final F receiver;
    private volatile boolean receiverEnabled;
    private final S output;
    private volatile boolean outputEnabled;

    public DevicePair(F receiver, S output) {
        this.receiver = receiver;
        this.output = output;
    }

    public static <A, B> DevicePair<A, B> of(A receiver, B output) {
        return new DevicePair<>(receiver, output);
    }

    /**
     * Copies the installer references rather than the installers themselves, and also carries over
     * both flags. A null argument gives null.
     */
    public static DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> copyOf(DevicePair<? extends AudioReceiverInstaller, ? extends AudioOutputInstaller> other) {
        if (other == null) {
            return null;
        }
        DevicePair<AudioReceiverInstaller, AudioOutputInstaller> pair = DevicePair.of(other.getReceiver(), other.getOutput());
        pair.setReceiverEnabled(other.isReceiverEnabled());
        pair.setOutputEnabled(other.isOutputEnabled());
        return pair;
    }

    public F getReceiver() {
        return receiver;
    }

    public void setReceiverEnabled(boolean receiverEnabled) {
        this.receiverEnabled = receiverEnabled;
    }

    public S getOutput() {
        return output;
    }

    public void setOutputEnabled(boolean outputEnabled) {
        this.outputEnabled = outputEnabled;
    }

    public boolean isReceiverEnabled() {
        return receiverEnabled;
    }

    public boolean isOutputEnabled() {
        return outputEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DevicePair)) {
            return false;
        }
        DevicePair<?, ?> pair = (DevicePair<?, ?>) obj;
        // The flags take part in equality, so switching a flag makes a pair unequal to a copy
        // taken before the switch.
        return pair.receiverEnabled == receiverEnabled && pair.outputEnabled == outputEnabled && Objects.equals(pair.receiver, receiver) && Objects.equals(pair.output, output);
    }

    @Override
    public int hashCode() {
        int hash;
        // Only the receiver and output go into the hash, which stays consistent with equals
        // because equal pairs share them. XOR gives swapped pairs the same hash: receiver A with
        // output B hashes the same as receiver B with output A.
        hash = receiver == null? 0 : receiver.hashCode();
        hash = hash ^ (output == null? 0 : output.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return "@{" + receiver + "=" + receiverEnabled + ", " + output + "=" + outputEnabled + "}";
    }
}
