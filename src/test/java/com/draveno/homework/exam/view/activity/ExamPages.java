package com.draveno.homework.exam.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.homework.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Steps on the question screens as a user takes them: the shown page, its options and inputs,
 * the answer sheet dialog.
 */
public class ExamPages {

    /** The sample data of the stand-in server for practice. */
    public static String sampleData() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/practice.json")), StandardCharsets.UTF_8);
    }

    /** Test data for the stand-in server: answers that each succeed with these records. */
    public static String data(String... answers) {
        return "{" + String.join(",", answers) + "}";
    }

    /** A service answering code 0 with these records (a JSON list's inside). */
    public static String ok(String service, String info) {
        return "\"" + service + "\":[{\"data\":{\"code\":0,\"msg\":\"\",\"info\":[" + info + "]}}]";
    }

    /** A single choice question record. */
    public static String single(String id, String title, String answer, String rs) {
        return "{\"id\":\"" + id + "\",\"qid\":\"" + id + "\",\"type\":1,\"title\":\"" + title
                + "\",\"options\":[\"1\",\"2\",\"3\",\"4\"],\"answer\":\"" + answer + "\",\"rs_user\":{\"rs\":\"" + rs + "\"}}";
    }

    /** Lets the screen lay out (and bind its pages). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The page of the question at this index, in the pager inside the container with this id. */
    public static View page(Activity activity, int containerId, int position) {
        settle();
        ViewGroup container = activity.findViewById(containerId);
        RecyclerView pager = container.findViewById(R.id.recyclerView);
        return pager.getLayoutManager().findViewByPosition(position);
    }

    /** The row of a list at this adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the option with this letter on the page. */
    public static void choose(View page, String key) {
        ViewGroup options = page.findViewById(R.id.vp_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (key.equals(text(row, R.id.tv_option_key))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + key);
    }

    /** Types into the page's blanks (or its written answer) and confirms. */
    public static void write(View page, String... texts) {
        ViewGroup blanks = page.findViewById(R.id.vp_blanks);
        if (blanks != null) {
            for (int i = 0; i < texts.length; i++) {
                ((EditText) blanks.getChildAt(i).findViewById(R.id.et_blank)).setText(texts[i]);
            }
        } else {
            ((EditText) page.findViewById(R.id.et_answer)).setText(texts[0]);
        }
        confirm(page);
    }

    public static void confirm(View page) {
        page.findViewById(R.id.btn_confirm).performClick();
    }

    /** The answer sheet dialog shown on the screen. */
    public static View answerSheet(FragmentActivity activity) {
        settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View sheet = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                settle();
                return sheet;
            }
        }
        throw new AssertionError("no answer sheet");
    }

    /** The number cell of the question at this index in the answer sheet. */
    public static View sheetNumber(View sheet, int position) {
        RecyclerView numbers = sheet.findViewById(R.id.recyclerView);
        return numbers.getLayoutManager().findViewByPosition(position);
    }
}
