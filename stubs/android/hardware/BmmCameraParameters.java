package android.hardware;

/**
 * Stand-in for the car camera's parameter set, which android-all lacks. The project's NormalCamera
 * only passes it through.
 */
public class BmmCameraParameters {
}
