/*
 * Screen where the user asks for a new frame by typing a request. The layout's buttons call finish
 * and submit. submit rejects empty text. Otherwise it shows a waiting panel for three seconds,
 * then stores the text in Firebase Realtime Database under a new random key and locks the field.
 */
package com.ixledex.twibbonmaker;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.UUID;

public class AddFrameActivity extends AppCompatActivity {
    public RelativeLayout layReq;
    public void finish(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_frame);

    }
    public void submit(View view){
        final EditText txtReq = findViewById(R.id.txtReq);
        // Only an exactly empty string is rejected, so text made only of spaces is still sent.
        if ("".equals(txtReq.getText().toString())){
            Toast.makeText(this, getString(R.string.addframe), Toast.LENGTH_SHORT).show();
        }
        else {
            layReq = findViewById(R.id.layReq);
            layReq.setVisibility(View.VISIBLE);

            // Drawn once per submit, a random UUID, so two requests never share the key
            // "Request<uuid>".
            String rnd = UUID.randomUUID().toString();
            // The timer is a fixed 3000 ms delay; onTick does nothing and all the work happens in
            // onFinish.
            new CountDownTimer(3000, 1000){
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish(){
                    layReq.setVisibility(View.GONE);
                    // The field is locked after one send, so the same request cannot be edited and
                    // sent again from this screen.
                    txtReq.setEnabled(false);
                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    DatabaseReference myRef = database.getReference("Request"+rnd);
                    // This must run before setText on the next line, which overwrites the field
                    // with the progress message.
                    myRef.setValue(txtReq.getText().toString());
                    txtReq.setText(getString(R.string.progressRequest));
                    Toast.makeText(AddFrameActivity.this, getString(R.string.progressRequest), Toast.LENGTH_SHORT).show();
                }
            }.start();
        }
    }
}
