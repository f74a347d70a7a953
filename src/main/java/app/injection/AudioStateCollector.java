package app.injection;

import android.media.AudioManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Callable;

/**
 * Takes a snapshot of audio manager state when called, for use as a Callable.
 */
public final class AudioStateCollector implements Callable {
    public final AudioSignalSource owner;

    @Override
    public final Object call() {
        AudioManager am = (AudioManager) owner.context.getSystemService("audio");
        int mode = am.getMode();
        boolean musicActive = am.isMusicActive();
        boolean isSpeakerphoneOn = am.isSpeakerphoneOn();
        // Stream 3 is AudioManager.STREAM_MUSIC; stream 2 below is STREAM_RING.
        int volume = am.getStreamVolume(3);
        Flag detailedVolumeFlag = Flags.detailedVolumeSignals;
        boolean detailedVolume = (Boolean) zzba.zzc().get(detailedVolumeFlag);
        // Both stay -1 unless the detailed volume flag is on.
        int maxVolume = -1;
        int volume2 = -1;
        if(detailedVolume) {
            volume2 = zzt.zzq().zzj(am);
            maxVolume = am.getStreamMaxVolume(3);
        }
        // Holds the ringer mode, and the next line holds the ring stream volume.
        int ringVolume = am.getRingerMode();
        int ringState = am.getStreamVolume(2);
        float appVolume = zzt.zzr().zza();
        boolean appMuted = zzt.zzr().zze();
        return new AudioState(mode, musicActive, isSpeakerphoneOn, volume, volume2, maxVolume, ringVolume, ringState, appVolume, appMuted);
    }

    public AudioStateCollector(AudioSignalSource owner) {
        this.owner = owner;
    }
}
