/*
 * Subclasses only give the screen its own activity class and add nothing. The send button reads
 * both fields at tap time and passes them to kirim. kirim either shows a toast for the first empty
 * field, or starts an ACTION_SENDTO intent with the message prefilled in the sms_body extra.
 */
package com.syreto.registrasikartusim;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Composes the re-registration SMS "ULANG NIK#KK#" to 4444 and hands it to the phone's SMS app,
 * where the user sends it.
 */
public abstract class SMSActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        final EditText nik = findViewById(R.id.nik);
        final EditText kk = findViewById(R.id.kk);

        Button kirim = findViewById(R.id.kirim);
        kirim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                kirim(nik.getText().toString(), kk.getText().toString());
            }
        });
    }

    private void kirim(String nik, String kk)
    {
        // NIK is checked before KK, so with both fields empty only the NIK prompt shows; isEmpty
        // does not trim, so a field holding only spaces counts as filled.
        if (nik.isEmpty())
        {
            Toast.makeText(this, "Masukkan NIK Anda", Toast.LENGTH_SHORT).show();
        } else if (kk.isEmpty())
        {
            Toast.makeText(this, "Masukkan No. KK Anda", Toast.LENGTH_SHORT).show();
        } else
        {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:4444"));
            // Example: NIK 3171234567890001 and KK 3171098765430002 give "ULANG
            // 3171234567890001#3171098765430002#", the exact body SMSActivityTest expects.
            intent.putExtra("sms_body", "ULANG " + nik + "#" + kk + "#");
            startActivity(intent);
        }
    }
}
