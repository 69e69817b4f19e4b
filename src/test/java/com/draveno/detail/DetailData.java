package com.draveno.detail;

/**
 * The stand-in server's answers that the detail tests share.
 */
public class DetailData {
    /** A paid content (sort 0) not bought yet, with a trial. */
    public static final String CONTENT = "{\"id\":\"31\",\"sort\":0,\"title\":\"几何入门\",\"thumb\":\"\",\"introduce\":\"从点线面讲起\","
            + "\"money\":\"19.9\",\"paytype\":1,\"isbuy\":0,\"studyCount\":\"120\",\"star\":\"4.8\",\"trialtype\":1,\"trialval\":\"60\","
            + "\"lecturerBean\":{\"id\":\"8\",\"userNiceName\":\"王老师\",\"avatar\":\"\"}}";
}
