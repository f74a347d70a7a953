/*
 * Snapshots the device's audio state on call: it reads mode, music activity, speakerphone, music
 * and ring volumes and ringer mode from AudioManager, adds the app-level volume and mute state
 * from zzt.zzr(), and returns them together as one AudioState.
 */
package app.injection;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Callable;

public final class AudioStateCollector implements Callable {
    public final AudioSignalSource owner;

    @Override
    public final Object call() {
        AudioManager am = (AudioManager) owner.context.getSystemService(Context.AUDIO_SERVICE);
        int mode = am.getMode();
        boolean musicActive = am.isMusicActive();
        boolean isSpeakerphoneOn = am.isSpeakerphoneOn();
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        Flag detailedVolumeFlag = Flags.detailedVolumeSignals;
        // The flag is read on each call, so switching it takes effect on the next snapshot. While
        // it is off, volume2 and maxVolume stay -1 instead of holding real readings.
        boolean detailedVolume = (Boolean) zzba.zzc().get(detailedVolumeFlag);
        int maxVolume = -1;
        int volume2 = -1;
        if(detailedVolume) {
            volume2 = zzt.zzq().zzj(am);
            maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        int ringerMode = am.getRingerMode();
        int ringVolume = am.getStreamVolume(AudioManager.STREAM_RING);
        float appVolume = zzt.zzr().zza();
        boolean appMuted = zzt.zzr().zze();
        // Argument order matters: volume2 precedes maxVolume, the reverse of the order in which
        // they were declared.
        return new AudioState(mode, musicActive, isSpeakerphoneOn, volume, volume2, maxVolume, ringerMode, ringVolume, appVolume, appMuted);
    }

    public AudioStateCollector(AudioSignalSource owner) {
        this.owner = owner;
    }
}
