package com.zendarel.migutv;

import android.media.ViviTV.model.SharpnessEnum;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.media.ViviTV.model.SharpnessEnum.*;
import static org.junit.Assert.*;

/** Quality choice: the server's qxd values and stream labels map to qualities, and the player takes the offered one nearest the setting. */
public class QualityTest {

    @Test
    public void nearestOfferedQualityToTheSetting() {
        List<SharpnessEnum> offered = Arrays.asList(SD, HD, UD); // qxd 1..3 as getPlayUrls answers
        // A setting below every offered quality takes the lowest offered one.
        assertEquals(SD, getSuitSharp(getSharp(0), offered)); // default setting 0 (LD)
        assertEquals(HD, getSuitSharp(HD, offered));
        assertEquals(UD, getSuitSharp(P_1080, offered));
        // With nothing offered, the setting itself comes back.
        assertEquals(HD, getSuitSharp(HD, Collections.<SharpnessEnum>emptyList()));
        assertEquals(LD, getSharp(42)); // unknown qxd
        assertEquals(P_1080, getSharp("1080p"));
        assertEquals(HD, getSharp("hd"));
        // An unknown label gives null, while an unknown qxd number falls back to LD.
        assertNull(getSharp("4k"));
    }
}
