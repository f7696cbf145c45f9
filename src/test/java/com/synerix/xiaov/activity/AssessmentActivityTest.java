/*
 * Opens the assessment screen from the "me" tab and checks the progress counters, the five stages
 * with their thresholds and the monthly history. It then follows the explanation link to a web
 * page and calls that page's JavaScript bridge as the page would. The bridge must open the photo
 * browser at the index of the tapped image in the list. Last, the plain explanation screen is
 * started on its own.
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.Constant;
import com.synerix.xiaov.R;

import java.util.List;

import org.junit.Test;

public class AssessmentActivityTest extends AppTest {

    @Test
    public void assessmentWithGradesHistoryAndExplanations() {
        login(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.rl_assessment);
        AssessmentActivity assess = follow(AssessmentActivity.class);
        // The first counter is some done count out of 20, and the second a single digit out of 5.
        assertTrue(text(assess, R.id.finishCount1).matches("\\d+/20"));
        assertTrue(text(assess, R.id.finishCount2).matches("\\d/5"));
        assertEquals(List.of("第一阶段", "10", "第二阶段", "30", "第三阶段", "60", "第四阶段", "100", "第五阶段", "150"),
                texts(assess.findViewById(R.id.rv)));
        // Each history entry gives the month, a count or "/" when there is none, and the pass or
        // fail result.
        assertEquals(List.of("2024-03", "3", "绩效通过", "2024-04", "/", "绩效未通过"), texts(assess.findViewById(R.id.rvs)));

        click(assess, R.id.explain);
        AssessmentInformationActivity info = follow(AssessmentInformationActivity.class);
        WebView wv = info.findViewById(R.id.wv);
        assertEquals(Constant.ASSESSMENT, shadowOf(wv).getLastLoadedUrl());
        ((AssessmentInformationActivity.MyClass) shadowOf(wv).getJavascriptInterface("demo"))
                .get("{\"img\":\"b.png\",\"imgData\":[\"a.png\",\"b.png\",\"c.png\"]}");
        Intent photos = nextStarted();
        assertEquals(PhotoBrowseActivity.class.getName(), photos.getComponent().getClassName());
        // b.png is at position 1 of the list, so the browser must open at index 1.
        assertEquals(1, photos.getIntExtra("extra_image_index", -1));
        assertEquals(List.of("a.png", "b.png", "c.png"), photos.getSerializableExtra("extra_image_urls"));

        assertTrue(texts(start(ExplainActivity.class).getWindow().getDecorView()).contains("考核说明"));
    }
}
