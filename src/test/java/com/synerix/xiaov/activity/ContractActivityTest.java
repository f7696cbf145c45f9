/*
 * Walks the contract screen from the main screen's me tab as user 2. It waits for the stored
 * details to load, then checks two refusals, a blank address and a malformed ID card number, each
 * with a toast while the screen stays open. A valid entry then closes the screen and is written to
 * user 2's contract record, read back through user(2).
 */
package com.synerix.xiaov.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.synerix.xiaov.AppTest;
import com.synerix.xiaov.R;

import org.junit.Test;

public class ContractActivityTest extends AppTest {

    @Test
    public void contractDetailsAreShownCheckedAndSaved() {
        login(2);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rl_me);
        click(main, R.id.rl_contract);
        ContractActivity contract = follow(ContractActivity.class);
        until(() -> text(contract, R.id.et_name).equals("王明"));
        assertEquals("北京市东城区一号", text(contract, R.id.et_address));
        // A single space counts as empty, so the same toast appears as for a blank field.
        type(contract, R.id.et_address, " ");
        click(contract, R.id.ok);
        assertEquals("请填写完整信息", toast());
        type(contract, R.id.et_address, "上海市黄浦区二号");
        type(contract, R.id.et_card, "12345");
        click(contract, R.id.ok);
        // A five-digit card number fails the format check, and the screen must stay open after it.
        until(() -> "身份证号码格式不正确".equals(toast()));
        assertFalse(contract.isFinishing());
        type(contract, R.id.et_card, "110101199001011237");
        click(contract, R.id.ok);
        until(contract::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject saved = user(2).getAsJsonObject("contract");
        assertEquals("上海市黄浦区二号", saved.get("address").getAsString());
        assertTrue(saved.get("card").getAsString().endsWith("1237"));
    }
}
