/*
 * Shows a dialog that cannot be cancelled, asking the user to accept the terms before continuing.
 * Its message has two bracketed document titles that are coloured and tappable, and each one opens
 * an in-app web page through CommonWebA. The refuse and agree buttons both go to onViewClicked,
 * which calls the registered ResultListener, if there is one, and then dismisses the dialog.
 * mContext is kept from the constructor because the spans need it to look up colours and to launch
 * the page.
 */
package com.evnorix.orange.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnorix.orange.R;
import com.evnorix.orange.constants.Title;
import com.evnorix.orange.ui.common.CommonWebA;

/**
 * @描述 用户协议
 */
public class UserAgreementDialog extends BaseDialog {


    /**
     * These views stay null until onCreate runs initView, so nothing may touch them before the
     * dialog is shown.
     */
    TextView tvAgreement;

    TextView tvRefuse;

    TextView tvAgree;

    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    private ResultListener listener;
    private  Context mContext;
    public UserAgreementDialog(@NonNull Context context) {
        super(context);

        this.mContext = context;
    }

    private void initView() {
        tvAgree = findViewById(R.id.tv_agree);
        tvRefuse = findViewById(R.id.tv_refuse);
        tvAgreement = findViewById(R.id.tv_agreement);

        tvRefuse.setOnClickListener(this::onViewClicked);
        tvAgree.setOnClickListener(this::onViewClicked);

    }

    public void setOnResultListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        // The back key and taps outside the dialog do not close it, so the user has to answer
        // through one of the two buttons.
        setCancelable(false);
        // This must run after setContentView, because findViewById searches the content view and
        // would return null before it is set.
        initView();

        String textAgreement = "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读" +
                "《用户协议》" + "、" +
                "《隐私政策》" + "全部内容。我们需要取得您的同意，方可继续为您提供服务。";

        // Each bracketed title gets two spans over the same range: a ClickableSpan for the tap and
        // a ForegroundColorSpan for the colour.
        SpannableString spannableAgreement = new SpannableString(textAgreement);
        // 《用户协议》和《隐私政策》可点击并着色
        // Span bounds are character offsets computed from prefixes of textAgreement; any
        // change to the sentence must be repeated in every literal here or the spans cover the
        // wrong characters.
        spannableAgreement.setSpan(new AgreementClick(false), textAgreement.indexOf(
                "《用户协议》"), "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读《用户协议》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy span starts after the separator that follows the first title, so the
        // separator itself is neither coloured nor clickable.
        spannableAgreement.setSpan(new AgreementClick(true), "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读《用户协议》、".length(),
                "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读《用户协议》、《隐私政策》".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableAgreement.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), textAgreement.indexOf(
                "《用户协议》"), "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读《用户协议》".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableAgreement.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main)), "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读《用户协议》、".length(),
                "亲爱的用户，我们非常重视保护您的隐私，在使用大橙财经APP前，请认真阅读《用户协议》、《隐私政策》".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan, and both
        // titles would show but do nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableAgreement);
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Any view other than the two buttons falls through the switch and does nothing.
        switch (view.getId()) {

            case R.id.tv_refuse:
                // The listener runs before dismiss, so it still sees the dialog as showing.
                if (listener != null) listener.refuse();
                dismiss();
                break;
            case R.id.tv_agree:
                if (listener != null) listener.agree();
                dismiss();
                break;
        }
    }

    public interface ResultListener {
        void agree();

        void refuse();
    }

    /**
     * This is an inner, non-static class so that onClick can reach the dialog's mContext.
     */
    public class AgreementClick extends ClickableSpan {

        /**
         * When true, the span opens the privacy policy page; when false, it opens the user
         * agreement page.
         */
        private boolean privacy =false;

        AgreementClick(boolean privacy){
            this.privacy = privacy;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (privacy){
                CommonWebA.Companion.enterThis(mContext,0,Title.appPrivacyPolicyStr,"","http://app.newsportal.example/api/v1/articleInfo?document_type=2");
            }else {
                CommonWebA.Companion.enterThis(mContext,0,Title.userAgreementStr,"","http://app.newsportal.example/api/v1/articleInfo?document_type=1");
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }
}
