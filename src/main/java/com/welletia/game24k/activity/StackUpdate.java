/*
 * Lets the user edit six stack values, which are kept together as one CoinStackModel stored as
 * JSON under the preferences key "stacks". onCreate binds the six fields, then reads and parses
 * the stored JSON and fills the fields when a model comes back. The submit button reads all six
 * fields into a new model, writes its JSON under the same key in place of the old value, and shows
 * a toast.
 */
package com.welletia.game24k.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.model.CoinStackModel;
import com.welletia.game24k.util.SharedPreferencesHelper;
import com.google.gson.Gson;

public class StackUpdate extends AppCompatActivity {

    @BindView(R.id.ed_stacks1)
    EditText edStacks1;
    @BindView(R.id.ed_stacks2)
    EditText edStacks2;
    @BindView(R.id.ed_stacks3)
    EditText edStacks3;
    @BindView(R.id.ed_stacks4)
    EditText edStacks4;
    @BindView(R.id.ed_stacks5)
    EditText edStacks5;
    @BindView(R.id.ed_stacks6)
    EditText edStacks6;

    private SharedPreferencesHelper preferenceshelper = SharedPreferencesHelper.getInstance();

    private CoinStackModel stackModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stack_update);
        ButterKnife.bind(this);
        // Keeps the display from dimming or sleeping while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Gson returns null for null or empty input, so when nothing is saved stackModel is null
        // and the fields keep their layout defaults.
        stackModel = new Gson().fromJson(SharedPreferencesHelper.getString(this,"stacks"), CoinStackModel.class);

        if (stackModel != null) {
            edStacks1.setText(stackModel.getStacks1());
            edStacks2.setText(stackModel.getStacks2());
            edStacks3.setText(stackModel.getStacks3());
            edStacks4.setText(stackModel.getStacks4());
            edStacks5.setText(stackModel.getStacks5());
            edStacks6.setText(stackModel.getStacks6());
        }
    }

    /**
     * Only these two ids are bound here, and the switch tells them apart by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.btnsubmit})
    public void setClick(View view) {
        switch (view.getId())
        {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.btnsubmit:
                // A fresh model is built instead of editing the loaded one. Every value therefore
                // comes from what the fields show, empty text included, and nothing else from the
                // old JSON survives the save.
                stackModel = new CoinStackModel();
                stackModel.setStacks1(edStacks1.getText().toString());
                stackModel.setStacks2(edStacks2.getText().toString());
                stackModel.setStacks3(edStacks3.getText().toString());
                stackModel.setStacks4(edStacks4.getText().toString());
                stackModel.setStacks5(edStacks5.getText().toString());
                stackModel.setStacks6(edStacks6.getText().toString());
                SharedPreferencesHelper.putString(this,"stacks",new Gson().toJson(stackModel));
                Toast.makeText(StackUpdate.this,"Stack Updated",Toast.LENGTH_LONG).show();
                break;
        }
    }
}
