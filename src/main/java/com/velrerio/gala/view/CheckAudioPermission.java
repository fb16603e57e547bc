/*
 * Probes microphone access by actually recording: it opens an 8000 Hz mono 16-bit AudioRecord at
 * the minimum buffer size, starts it and reads up to 640 bytes. Access counts as granted only if
 * construction and start do not throw, the recorder reports RECORDSTATE_RECORDING, and the read
 * returns more than zero bytes.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class CheckAudioPermission {

    public static int    audioSource      = MediaRecorder.AudioSource.MIC;
    public static int    sampleRateInHz   = 44100;
    public static int    channelConfig    = AudioFormat.CHANNEL_IN_STEREO;
    public static int    audioFormat      = AudioFormat.ENCODING_PCM_16BIT;
    public static int    bufferSizeInBytes;
    public static AudioRecord audioRecord;

    public static boolean isHasPermission(Context context){
        int minSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        byte[] point=new byte[640];
        AudioRecord audioRecord=null;
        try {
            audioRecord= new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minSize);
            audioRecord.startRecording();
        }catch (Exception e){
            // If an exception comes after construction, the recorder already exists, so it is
            // released before false is returned.
            if (audioRecord!=null){
                audioRecord.release();
            }
            return false;
        }
        boolean isHasPermission=true;
        if (audioRecord.getRecordingState()!= AudioRecord.RECORDSTATE_RECORDING){
            isHasPermission=false;
        }else{
            int size = audioRecord.read(point, 0, point.length);
            if (size <= 0){
                isHasPermission=false;
            }
        }
        // Stop and release run whether the result is true or false, so the recorder is not left
        // holding the microphone.
        audioRecord.stop();
        audioRecord.release();
        return isHasPermission;
    }
}
