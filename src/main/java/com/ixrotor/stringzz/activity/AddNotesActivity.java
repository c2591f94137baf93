/*
 * Loads the signed-in user's note about another user into an editable field and saves it back.
 * onCreate binds the views, reads the other user from the "userinfo" extra and then asks the
 * server for the stored note. The "userinfo" extra must be present, because both the fetch and
 * submit use its id. submit checks the text locally, then sends it; the screen closes only when
 * the server reports success, and stays open with its text otherwise.
 */
package com.ixrotor.stringzz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.NoteResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;

/** The user's own note about another user, shown and saved. */
public class AddNotesActivity extends BaseActivity {
    public UserInfo user;
    public CircleImageView ivProfile;
    public TextView tvName;
    public TextView tvAge;
    public TextView tvCity;
    public TextView tvFeel;
    public EditText etNote;
    public TextView tvError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ivProfile = findViewById(R.id.ivProfile);
        tvName = findViewById(R.id.tvName);
        tvAge = findViewById(R.id.tvAge);
        tvCity = findViewById(R.id.tvCity);
        tvFeel = findViewById(R.id.tvFeel);
        etNote = findViewById(R.id.etNote);
        tvError = findViewById(R.id.tvError);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_notes));
        toolbar.setNavigationOnClickListener(new BackPressClickListener2(0, this));
        findViewById(R.id.tvSubmit).setOnClickListener(new AddNotesSubmitClickListener(this, 0));

        // The user must be read before getNotes below, since its id is the key of the fetch; a
        // missing extra leaves it null and user.getId() would throw.
        user = (UserInfo) getIntent().getSerializableExtra("userinfo");
        runOnUiThread(new ScreenUpdateRunnable(this, 0));
        apiManager.getNotes(user.getId(), new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                NoteResponseInfo response = (NoteResponseInfo) body;
                // The field is prefilled only when status is 1 and a note exists, so a user with
                // no note yet starts with an empty field.
                if (response.getStatus() == 1 && response.getNote() != null) {
                    etNote.setText(response.getNote());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void submit(View view) {
        // Any error from an earlier attempt is hidden first, so only the outcome of this attempt
        // shows.
        tvError.setVisibility(View.GONE);
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows the
        // enter_note error without calling the server.
        String note = etNote.getText().toString().trim();
        if (note.isEmpty()) {
            tvError.setText(getString(R.string.enter_note));
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        apiManager.addNotes(user.getId(), note, new APIResponseCallBack() {
            @Override
            public void onSuccess(int code, Object body) {
                CommonResponseInfo response = (CommonResponseInfo) body;
                // The server's message is toasted whatever the status, so a rejected save still
                // tells the user why.
                Toast.makeText(AddNotesActivity.this, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                // Only status 1 closes the screen; any other status keeps the typed note for
                // another try.
                if (response.getStatus() == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // A failed request leaves the screen open with the note intact and this error
                // shown.
                tvError.setText("Failed to save note. Please try again.");
                tvError.setVisibility(View.VISIBLE);
            }
        });
    }
}
