/*
 * Unit tests of ExamHelper's answer judging for each question type and of parseExamList, which
 * turns a JSON array into question beans and judges any answers the user already gave. judge
 * returns true, false, or null for an empty answer.
 */
package com.draveno.homework.exam.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.draveno.homework.exam.bean.ExamQuestionBean;

import org.junit.Test;

import java.util.List;

/**
 * Judging each kind of question, and the answers already given in a loaded list.
 */
public class ExamHelperTest {

    /**
     * The question's type and its right answer are the only fields judge reads in these cases.
     */
    private static ExamQuestionBean question(int type, String answer) {
        ExamQuestionBean bean = new ExamQuestionBean();
        bean.setItemType(type);
        bean.setAnswer(answer);
        return bean;
    }

    @Test
    public void judgesEachKind() {
        ExamQuestionBean single = question(ExamHelper.TYPE_SINGLE, "B");
        assertTrue(ExamHelper.judge(single, "B"));
        assertFalse(ExamHelper.judge(single, "A"));
        // An empty answer counts as not answered, so judge returns null rather than false.
        assertNull(ExamHelper.judge(single, ""));

        ExamQuestionBean more = question(ExamHelper.TYPE_MORE, "AC");
        // Multiple choice ignores letter order ("CA" matches "AC"), but a missing or extra letter
        // makes the answer wrong.
        assertTrue(ExamHelper.judge(more, "CA"));
        assertFalse(ExamHelper.judge(more, "A"));
        assertFalse(ExamHelper.judge(more, "ABC"));

        ExamQuestionBean blank = question(ExamHelper.TYPE_BLANK, "[\"7\",\"10\"]");
        // Fill-in answers are JSON arrays compared item by item after trimming spaces; a different
        // item or a shorter array is wrong, and blankCount counts the right answer's items (2
        // here).
        assertTrue(ExamHelper.judge(blank, "[\" 7\",\"10 \"]"));
        assertFalse(ExamHelper.judge(blank, "[\"7\",\"11\"]"));
        assertFalse(ExamHelper.judge(blank, "[\"7\"]"));
        assertEquals(2, ExamHelper.blankCount(blank));

        ExamQuestionBean write = question(ExamHelper.TYPE_WRITE, "H2O");
        // For a written answer all whitespace, including inside the text, is ignored, so " H2 O\n"
        // matches "H2O".
        assertTrue(ExamHelper.judge(write, " H2 O\n"));
        assertFalse(ExamHelper.judge(write, "HO"));
    }

    @Test
    public void aLoadedListJudgesTheAnswersGivenAndLeavesTheRestOpen() {
        // Type 2 is read as multiple choice and type 4's answer is a JSON array; rs_user.rs holds
        // the answer already given, and the third record has none.
        List<ExamQuestionBean> list = ExamHelper.parseExamList(JSON.parseArray("["
                + "{\"id\":\"1\",\"type\":2,\"answer\":\"AC\",\"rs_user\":{\"rs\":\"AC\",\"score\":3}},"
                + "{\"id\":\"2\",\"type\":4,\"answer\":[\"7\",\"10\"],\"rs_user\":{\"rs\":\"[\\\"7\\\",\\\"9\\\"]\"}},"
                + "{\"id\":\"3\",\"type\":3,\"answer\":\"H2O\"}]"));
        assertEquals(ExamHelper.TYPE_MORE, list.get(0).getItemType());
        assertTrue(list.get(0).getIsRight());
        assertFalse(list.get(1).getIsRight());
        // The user's fill-in answer is shown with its items joined by a full-width comma.
        assertEquals("7，9", ExamHelper.getAnswerText(list.get(1), list.get(1).getUserAnswer().getRs()));
        // A question with no answer given keeps isRight as null, and its wrong-book answer text is
        // empty.
        assertNull(list.get(2).getIsRight());
        assertEquals("", ExamHelper.createAddWrongAnswer(list.get(2)));
        // A null array gives an empty list rather than null.
        assertEquals(0, ExamHelper.parseExamList(null).size());
    }
}
