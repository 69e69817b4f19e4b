package com.draveno.detail.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveno.detail.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The audio test screen plays its file through the audio player, locked after the free part with
 * the hint laid over it.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivity2Test {

    @Test
    public void playsTheAudioUnderItsLockHint() {
        TestActivity2 activity = Robolectric.buildActivity(TestActivity2.class).setup().get();
        SuperPlayerView player = activity.findViewById(R.id.player);
        assertEquals("http://demo-videos.qnsdk.com/movies/qiniu.mp4", ((TextView) player.getChildAt(0)).getText().toString());
        ViewGroup audio = (ViewGroup) player.getParent();
        View hint = audio.getChildAt(1);
        assertEquals("试听结束，购买后可继续收听", ((TextView) hint).getText().toString());
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }
}
