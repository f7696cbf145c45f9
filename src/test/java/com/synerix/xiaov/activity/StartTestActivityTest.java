/*
 * Walks the exam flow from the me tab. StartTestActivity shows the exam's name and pass rule and
 * closes itself when the exam starts. TestCenterActivity refuses to move on without an answer,
 * steps back and forth between questions, and grades on the last submit. The score must show on
 * screen and be stored in exam_records. The answer helper taps the options of the current question
 * and then next, so each call advances the question counter by one.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class StartTestActivityTest extends AppTest {

    @Test
    public void examIsStartedAnsweredAndGraded() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.rl_test);
        StartTestActivity start = follow(StartTestActivity.class);
        until(() -> text(start, R.id.name).equals("新手任务考试"));
        assertTrue(texts(start.findViewById(R.id.rv)).contains("60分及以上为通过"));
        click(start, R.id.ok);
        assertTrue(start.isFinishing());
        TestCenterActivity exam = follow(TestCenterActivity.class);
        until(() -> text(exam, R.id.num).equals("1/5"));
        click(exam, R.id.next);
        assertEquals("请选择答案", toast());
        // Answers question 1 and moves to 2/5; the next call answers question 2 and moves to 3/5.
        answer(exam, 0, 1);
        answer(exam, 0, 1, 2, 1);
        // Going back from question 3 is checked by the counter returning to 2/5.
        click(exam, R.id.last);
        assertEquals("2/5", text(exam, R.id.num));
        click(exam, R.id.next);
        answer(exam, 1);
        answer(exam, 0, 1);
        answer(exam, 0);
        // Four of five right gives the 80 points shown, 20 a question, above the 60 pass mark read
        // on the start screen.
        until(() -> text(exam, R.id.score).equals("80分"));
        assertEquals("恭喜你通过了考试\n答对4/5题", text(exam, R.id.result));
        assertEquals(80, row("exam_records", "id", 1).get("score").getAsInt());
    }

    /** Taps these options of the shown question, then next (or submit). */
    private void answer(TestCenterActivity exam, int... options) {
        RecyclerView rv = exam.findViewById(R.id.rv);
        // Options are reached through their adapter positions, so an option is found by its index,
        // not by the order of the laid-out children.
        for (int o : options) click(rv.findViewHolderForAdapterPosition(o).itemView);
        click(exam, R.id.next);
    }
}
