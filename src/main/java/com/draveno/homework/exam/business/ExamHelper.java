/*
 * Turns raw question data into ExamQuestionBean objects, grades answers, and formats answers for
 * display and upload. parseExamList maps each element and then calls judge on the stored user
 * answer, so every parsed question carries a right, wrong or unanswered flag. judge, getAnswerText
 * and blankCount rest on parseBlanks for fill-in questions, and judge uses normalizeChoice for
 * choice questions. All methods are static and share no state.
 */
package com.draveno.homework.exam.business;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draveno.detail.live.test.bean.SelfAnswerBean;
import com.draveno.homework.exam.bean.ExamQuestionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 试题的解析、判分与答案的拼装。
 * 题型（type）：0 判断，1 单选，2 多选，3 简答，4 填空，5 不定项。
 * 选择题的答案为选项字母（"B"、"AC"），填空题为各空答案的 JSON 数组文本（["3","4"]），简答题为作答文字。
 */
public class ExamHelper {
    /**
     * These codes match the numeric type field read in parseExamList; judge grades 3 and 4
     * specially and treats every other code, unknown ones included, as a choice.
     */
    public static final int TYPE_JUDGE = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MORE = 2;
    public static final int TYPE_WRITE = 3;
    public static final int TYPE_BLANK = 4;
    public static final int TYPE_INDEFINITE = 5;

    /**
     * 试题列表；用户已有的作答（rs_user）在这里判出对错，未作答的对错为 null
     */
    public static List<ExamQuestionBean> parseExamList(List<?> list) {
        List<ExamQuestionBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Object item : list) {
            // Elements that are not already JSONObjects are converted through fastjson first, so
            // the list may hold other convertible objects; a null conversion result is skipped.
            JSONObject json = item instanceof JSONObject ? (JSONObject) item : (JSONObject) JSON.toJSON(item);
            if (json == null) {
                continue;
            }
            ExamQuestionBean bean = json.toJavaObject(ExamQuestionBean.class);
            // Type and answer are set explicitly from the raw JSON fields after the bean mapping,
            // so they hold those values whatever the bean's own mapping does.
            bean.setItemType(json.getIntValue("type"));
            bean.setAnswer(json.getString("answer"));
            // The placeholder guarantees getUserAnswer is non-null from here on, so the judge call
            // below never dereferences null; with no rs, judge returns null.
            if (bean.getUserAnswer() == null) {
                bean.setUserAnswer(new SelfAnswerBean());
            }
            bean.setIsRight(judge(bean, bean.getUserAnswer().getRs()));
            result.add(bean);
        }
        return result;
    }

    /**
     * 判断作答是否正确；没有作答时为 null
     */
    public static Boolean judge(ExamQuestionBean bean, String rs) {
        // Null or whitespace-only answers give null rather than false, and the question view shows
        // that as unanswered.
        if (isEmpty(rs)) {
            return null;
        }
        String answer = bean.getAnswer() == null ? "" : bean.getAnswer();
        switch (bean.getItemType()) {
            // Fill-in example: answer ["3","4"] against rs ["3 "," 4"] passes because each blank
            // is trimmed, while ["3"] against ["3","4"] fails on the size check.
            case TYPE_BLANK:
                List<String> right = parseBlanks(answer);
                List<String> mine = parseBlanks(rs);
                if (right.size() != mine.size()) {
                    return false;
                }
                for (int i = 0; i < right.size(); i++) {
                    if (!right.get(i).trim().equals(mine.get(i).trim())) {
                        return false;
                    }
                }
                return true;
            // Short answer: all whitespace is stripped from both sides, so "a b" equals "ab", but
            // case and punctuation must still match.
            case TYPE_WRITE:
                return removeBlank(answer).equals(removeBlank(rs));
            // Choice example: answer "BD" and rs "d b" both normalize to "BD", so the order in
            // which options were picked does not matter.
            default:
                return normalizeChoice(answer).equals(normalizeChoice(rs));
        }
    }

    /**
     * 上传一道题的作答结果
     *
     * @param num 题号，从 1 开始
     */
    public static String createAnswer(int num, ExamQuestionBean bean) {
        // new JSONObject(true) keeps insertion order, so the text lists num, qid, rs and isright
        // in that order.
        JSONObject json = new JSONObject(true);
        json.put("num", num);
        json.put("qid", bean.getId());
        // rs is "" rather than null when the user has not answered, because getUserRs never
        // returns null.
        json.put("rs", getUserRs(bean));
        json.put("isright", bean.isRight() ? 1 : 0);
        return json.toJSONString();
    }

    /**
     * 存入错题本时带上的用户答案
     */
    public static String createAddWrongAnswer(ExamQuestionBean bean) {
        return getUserRs(bean);
    }

    /**
     * 填空题的空数，至少一个
     */
    public static int blankCount(ExamQuestionBean bean) {
        // Zero parsed blanks (a missing or blank answer) still gives one input slot; answer
        // ["x","y"] gives 2.
        return Math.max(1, parseBlanks(bean.getAnswer()).size());
    }

    /**
     * 填空题答案（JSON 数组文本，或单独一空的文字）拆成各空
     */
    public static List<String> parseBlanks(String text) {
        List<String> list = new ArrayList<>();
        if (isEmpty(text)) {
            return list;
        }
        String trim = text.trim();
        // Text starting with [ is parsed as a JSON array, and a null element becomes "" so blank
        // indexes stay aligned; any other text counts as one blank, and malformed array text
        // throws from the fastjson parse.
        if (trim.startsWith("[")) {
            JSONArray array = JSON.parseArray(trim);
            for (int i = 0; i < array.size(); i++) {
                String blank = array.getString(i);
                list.add(blank == null ? "" : blank);
            }
        } else {
            list.add(trim);
        }
        return list;
    }

    /**
     * 答案的展示文字：填空题各空以"，"隔开，其余原样
     */
    public static String getAnswerText(ExamQuestionBean bean, String rs) {
        if (isEmpty(rs)) {
            return "";
        }
        if (bean.getItemType() == TYPE_BLANK) {
            StringBuilder sb = new StringBuilder();
            // Example: rs ["3","4"] displays as 3，4; text without a leading bracket displays
            // unchanged as a single blank.
            for (String blank : parseBlanks(rs)) {
                if (sb.length() > 0) {
                    sb.append("，");
                }
                sb.append(blank);
            }
            return sb.toString();
        }
        return rs;
    }

    public static String getTypeName(int type) {
        switch (type) {
            case TYPE_JUDGE:
                return "判断题";
            case TYPE_SINGLE:
                return "单选题";
            case TYPE_MORE:
                return "多选题";
            case TYPE_WRITE:
                return "简答题";
            case TYPE_BLANK:
                return "填空题";
            case TYPE_INDEFINITE:
                return "不定项选择题";
            default:
                return "";
        }
    }

    /**
     * 选项字母，0 为 A
     */
    public static String optionKey(int index) {
        // Offsets from 'A' by index, so 0 gives A and 2 gives C; an index of 26 or more yields a
        // non-letter character.
        return String.valueOf((char) ('A' + index));
    }

    /**
     * 用户的作答，没有时为空串
     */
    public static String getUserRs(ExamQuestionBean bean) {
        SelfAnswerBean userAnswer = bean.getUserAnswer();
        return userAnswer == null || userAnswer.getRs() == null ? "" : userAnswer.getRs();
    }

    /**
     * 只留字母，大写并排序，"c,a" 与 "AC" 相同
     */
    private static String normalizeChoice(String text) {
        StringBuilder sb = new StringBuilder();
        // Letters are uppercased before filtering and duplicates are kept, so "AA" does not equal
        // "A".
        for (char c : text.toUpperCase().toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                sb.append(c);
            }
        }
        char[] chars = sb.toString().toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    private static String removeBlank(String text) {
        // \s removes spaces, tabs and line breaks anywhere in the text, not only at the ends.
        return text.replaceAll("\\s", "");
    }

    private static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty, so input of only spaces is treated as no answer.
        return text == null || text.trim().length() == 0;
    }
}
