// Stands in for the device's microphone and recorder: a Robolectric shadow of MediaRecorder (Robolectric's own records nothing) that, when a recording the app started is stopped, leaves a short real sound file at the app's output path (a soft tone as long as the recording on the app's clock, at most 10 s, as 8 kHz 16-bit PCM WAV) and makes it playable by the app's MediaPlayer.
package campus.shell;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** Registered for every run in robolectric.properties (shadows=). */
@Implements(MediaRecorder.class)
public class MicrophoneHost extends ShadowMediaRecorder {

    static final int RATE = 8000;
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() != null) {
            record(getOutputPath(), SystemClock.uptimeMillis() - startedAt);
        }
    }

    /** Writes a sound file of that length (ms) at path, as a recorder does, and lets the app's player play it. */
    public static void record(String path, long ms) {
        int samples = (int) (RATE * Math.max(200, Math.min(10000, ms)) / 1000);
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(wav)) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes((short) (3000 * Math.sin(2 * Math.PI * 440 * i / RATE))));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try (FileOutputStream file = new FileOutputStream(path)) {
            file.write(wav.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("the recorder cannot write " + path, e);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(samples * 1000 / RATE, 0));
    }
}
