/*
 * Exit confirmation screen: yes finishes it, no opens About_flagmorph, and back presses are
 * ignored. The first time the "onetime" preference reads 1 it is set to 2 and About_flagmorph
 * opens at once, so that jump happens only once. When online it attaches the shared static ad view
 * AdClass_flagmorph.exit, and onDestroy detaches it again.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Exit_flagmorph extends Activity {

    AdClass_flagmorph adsManager=new AdClass_flagmorph();

    LinearLayout layout_ad,strip_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);

        if(adsManager.getPreference(this,"onetime")==1 ){
            adsManager.putPreference(this,"onetime",2);
            startActivity(new Intent(getApplicationContext(), About_flagmorph.class));
        }

        layout_ad=findViewById(R.id.recyclerView_layout);

        if(AppStatus.getInstance(this).isOnline()) {

            try {
                if (AdClass_flagmorph.exit != null) {
                    // exit is one static view reused by every instance; a view can have only one
                    // parent, so adding it while it is still attached elsewhere throws, and the
                    // catch swallows that.
                    layout_ad.addView(AdClass_flagmorph.exit);
                }
            }catch (Exception e){}
        }
        else{
            layout_ad.setVisibility(View.GONE);

        }

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), About_flagmorph.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }
    @Override
    public void onBackPressed() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            if(AdClass_flagmorph.exit!= null){
                // Detaching frees the shared ad view from this layout, so a later Exit_flagmorph
                // can add it again.
                layout_ad.removeAllViews();
            }
        }catch(Exception e){}
    }
}
