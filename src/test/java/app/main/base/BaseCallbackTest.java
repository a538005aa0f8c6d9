/*
 * Runs BaseCallback against the test base's local server and a Recorder that collects answers in
 * arrival order. The tests check what reaches onResult and what the server saw. They also check
 * that an encrypted body hides its plain values yet decodes on the server, and how a logged-out
 * session is handled on a real screen.
 */
package app.main.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.common.CryptoUtils;
import app.net.http.HttpClient;
import app.net.http.JsonBody;

import com.google.gson.JsonParser;
import com.hi.AppTestBase;
import com.hi.apply.SelectBankActivity;
import com.hi.dana.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BaseCallbackTest extends AppTestBase {
    /**
     * Filled by the callbacks and read only after await has seen both answers.
     */
    private final List<ApiResponse<List<String>, String>> answers = new ArrayList<>();

    private final class Recorder extends BaseCallback<List<String>> {
        Recorder() {
            // The List<String> type given here is the type the success answer's data is parsed
            // into.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void onResult(ApiResponse<List<String>, String> response) {
            answers.add(response);
        }
    }

    @Test
    public void answersAreParsedIntoTheCallersTypeAndFailuresGiveTheServersMessage() {
        HttpClient.newRequest("http://203.0.113.10/api/bank/queryLoanBanks?token=tok-http")
                .addHeader("phone", "0812")
                .body(new JsonBody("{\"page\":1}"))
                .execute(new Recorder());
        // A path the server does not know, which gives the failure answer.
        HttpClient.newRequest("http://203.0.113.10/app/no/such/call?token=tok-http").execute(new Recorder());
        await(() -> answers.size() == 2);

        // The two calls can finish in either order, so the answers are told apart by isSuccess,
        // not by position.
        ApiResponse<List<String>, String> banks = answers.get(0).isSuccess() ? answers.get(0) : answers.get(1);
        ApiResponse<List<String>, String> failed = answers.get(0).isSuccess() ? answers.get(1) : answers.get(0);
        assertEquals("BCA", banks.getData().get(0));
        assertFalse(failed.isSuccess());
        assertEquals("Not found: /app/no/such/call", failed.getErrorMessage());

        // The server may hold other requests, so this one is picked out by path and token before
        // its header and body are checked.
        loanserver.LoanServer.Received sent = server.received.stream()
                .filter(r -> r.path.equals("/api/bank/queryLoanBanks") && "tok-http".equals(r.query.get("token")))
                .findFirst().get();
        assertEquals("0812", sent.headers.get("phone"));
        assertEquals("{\"page\":1}", sent.bodyText());
    }

    @Test
    public void encryptedPayloadDecryptsOnTheServer() throws Exception {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("name", "Sari");
        payload.put("sex", 1);
        String body = CryptoUtils.encryptPayload(payload);
        assertFalse(body.contains("Sari"));
        // Both sides are parsed as JSON, so key order and spacing do not matter.
        assertEquals(JsonParser.parseString("{\"name\":\"Sari\",\"sex\":1}"), JsonParser.parseString(server.decrypt(body)));
    }

    @Test
    public void expiredLoginShowsTheLoggedOutDialogWhoseButtonReopensMain() {
        // An empty stored TOKEN sends this screen down the logged-out path, which shows its dialog
        // and the session-ended toast.
        prefs().putString("TOKEN", "");
        SelectBankActivity screen = Robolectric.buildActivity(SelectBankActivity.class).setup().get();
        await(() -> screen.mDialog != null && screen.mDialog.isShowing());
        assertEquals("Sesi telah berakhir, silakan masuk kembali", latestToast());

        Dialog dialog = screen.mDialog;
        // The out button dismisses the dialog, starts MainActivity and finishes the screen.
        click(dialog.findViewById(com.hi.dana.R.id.out));
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
