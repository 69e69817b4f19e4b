package com.draveno.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Times written as a clock or in Chinese units, in full or at their shortest.
 */
public class ParserTest {

    @Test
    public void writesClocksAndUnits() {
        Parser clock = new Parser();
        assertEquals("01:02:03", clock.parse(3723000));
        assertEquals("00:00:00", clock.parse(-5));

        Parser used = new Parser();
        used.setModel(Parser.MODEL_CHINESE);
        used.setUnit(Parser.UNIT_SECOND);
        used.setMinLength(true);
        assertEquals("1小时2分5秒", used.parse(3725));
        assertEquals("1分5秒", used.parse(65));
        assertEquals("1天0小时0分7秒", used.parse(86407));
    }
}
