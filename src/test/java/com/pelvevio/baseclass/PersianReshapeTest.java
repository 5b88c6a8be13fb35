package com.pelvevio.baseclass;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianReshapeTest {

    @Test
    public void lettersTakeTheirJoinedForms() {
        // beh alone, then initial, medial and final
        assertEquals("\uFE8F", PersianReshape.reshape("\u0628"));
        assertEquals("\uFE91\uFE92\uFE90", PersianReshape.reshape("\u0628\u0628\u0628"));
        // the Persian letter peh likewise
        assertEquals("\uFB58\uFB59\uFB57", PersianReshape.reshape("\u067E\u067E\u067E"));
        // alef and reh join to the letter before them only, so the next letter starts afresh
        assertEquals("\uFE91\uFE8E\uFE8F", PersianReshape.reshape("\u0628\u0627\u0628"));
        assertEquals("\uFEAD\uFE91\uFE90", PersianReshape.reshape("\u0631\u0628\u0628"));
        // lam and alef make one ligature, here joined to the letter before it
        assertEquals("\uFE91\uFEFC", PersianReshape.reshape("\u0628\u0644\u0627"));
        // other characters pass unchanged
        assertEquals("id 5", PersianReshape.reshape("id 5"));
    }
}
