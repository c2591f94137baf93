/*
 * Builds and shows modal dialogs from one shared layout that holds an optional icon, a title, a
 * scrolling message and up to two text buttons. showMessage is the core method. It fills each view
 * or hides it when its input is absent, wires each button to dismiss the dialog and report its own
 * label text to an AlertDialogCallback, and returns the shown dialog. The connection-error, simple
 * and left-aligned helpers all go through it, while the other show methods repeat the same
 * fill-and-wire steps with changes to text size, gravity, HTML handling or whether a click
 * dismisses. Every dialog here turns off cancelling, so a button is the only way for the user to
 * close it.
 */
package com.ixrotor.stringzz.util;

import android.app.Activity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixrotor.stringzz.R;

public class AlertMessages {

    /**
     * Shows a dialog with no icon, a retry button and an okay button. Only a retry click reaches
     * alertConnectionCallback; okay just closes the dialog, because showMessage dismisses before
     * calling back.
     */
    public static void showErrorInConnection(final Activity context, final AlertConnectionCallback alertConnectionCallback) {
        AlertMessages.showMessage(context, 0, context.getString(R.string.oops),
                context.getString(R.string.alert_check_connection),
                context.getString(R.string.retry), context.getString(R.string.okay),
                new AlertDialogCallback() {

                    @Override
                    public void clickedButtonText(String buttonText) {
                        // The two buttons are told apart only by their label text. The label is
                        // compared, ignoring case, with the same resource string used as the
                        // positive label, so a click on the retry button always matches here.
                        if (buttonText.equalsIgnoreCase(context.getString(R.string.retry))) {

                            alertConnectionCallback.onRetry();
                        }
                    }
                });

    }

    /**
     * One-button variant: it passes a null negative text, so that button is hidden, and forwards
     * the click through a wrapper. The wrapper calls alertDialogCallback only when the button is
     * pressed, so a null callback fails at click time, not here.
     */
    public static void showSimpleMessage(final Activity context, int resIcon, String strTitle, String strMessage, String positiveBtnText, final AlertDialogCallback alertDialogCallback) {

        AlertMessages.showMessage(context, resIcon, strTitle, strMessage, positiveBtnText, null, new AlertDialogCallback() {
            @Override
            public void clickedButtonText(String buttonText) {
                alertDialogCallback.clickedButtonText(buttonText);
            }
        });
    }

    /**
     * One-button message like showSimpleMessage, with the message text aligned to the start, for
     * longer texts such as a gift card's conditions.
     */
    public static void showMessageWithLeftAlign(final Activity context, int iResIcon, String strTitle, String strMessage,
                                                final String positiveBtnText, final AlertDialogCallback alertDialogCallback) {
        ((TextView) showMessage(context, iResIcon, strTitle, strMessage, positiveBtnText, null, alertDialogCallback)
                .findViewById(R.id.tv_message)).setGravity(Gravity.START);
    }

    /**
     * Inflates the shared layout into a new dialog, shows or hides each part according to its
     * argument, then shows the dialog and returns it. Returning it lets callers adjust its views
     * afterwards, as showMessageWithLeftAlign does with the message gravity. All text and
     * listeners are set before show(), so the dialog appears already filled.
     */
    public static AlertDialog showMessage(final Activity context, int iResIcon, String strTitle,
                                   String strMessage, final String positiveBtnText, final String strNegBtnTxt,
                                   final AlertDialogCallback alertDialogCallback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        final View view = context.getLayoutInflater().inflate(R.layout.dialog_alert_message, null);
        dialogBuilder.setView(view);

        final AlertDialog alertDialog = dialogBuilder.create();

        final AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_alert);

        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        // Lets the message scroll within its text view when it is longer than the view can show.
        tvMsg.setMovementMethod(new ScrollingMovementMethod());

        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        final TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        // An icon id of 0 means no icon, since 0 is never a valid resource id. The image view is
        // then set to GONE, so it takes no space in the layout.
        if (iResIcon != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iResIcon);

        } else {
            ivIcon.setVisibility(View.GONE);
        }

        // A null or empty title hides the title view completely; the message below follows the
        // same rule.
        if (strTitle != null && strTitle.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("" + strTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (strMessage != null && strMessage.length() > 0) {
            tvMsg.setVisibility(View.VISIBLE);
            // The message is set as plain text here, whereas showNotCancelableMessage and
            // showUpgradeDowngradeMessage pass it through HTML parsing first.
            tvMsg.setText(strMessage);
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        // A button appears whenever its text is non-null, so an empty string still gives a
        // visible, blank, clickable button. If both texts are null, no button shows, and with
        // cancelling turned off the user cannot close the dialog.
        if (positiveBtnText != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveBtnText);
            tvPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses first, then reports the exact label string. If both labels are the
                    // same string, the callback cannot tell which button was pressed.
                    alertDialog.dismiss();
                    alertDialogCallback.clickedButtonText(positiveBtnText);
                }
            });
        } else {
            tvPositive.setVisibility(View.GONE);
        }

        if (strNegBtnTxt != null) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(strNegBtnTxt);
            tvNegative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    alertDialogCallback.clickedButtonText(strNegBtnTxt);
                }
            });
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        dialogBuilder.setCancelable(false);
        // Stops back presses and taps outside the dialog from closing it.
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Uses the same layout and fill rules as showMessage, but returns nothing and its buttons
     * never dismiss the dialog. Each click only calls alertDialogCallback, so the dialog stays on
     * screen and every further click calls it again.
     */
    public static void showNotCancelableMessage(final Activity context, int iResIcon,
                                                String strTitle, String strMessage, final String positiveBtnText, final String strNegBtnTxt,
                                                final AlertDialogCallback alertDialogCallback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View view = context.getLayoutInflater().inflate(R.layout.dialog_alert_message, null);
        dialogBuilder.setView(view);

        final AlertDialog alertDialog = dialogBuilder.create();
        final AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_alert);

        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        final TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        if (iResIcon != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iResIcon);

        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (strTitle != null && strTitle.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("" + strTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (strMessage != null && strMessage.length() > 0) {
            tvMsg.setVisibility(View.VISIBLE);
            // Html.fromHtml parses tags and entities, but the "" + turns the resulting styled text
            // into a plain String, which drops all styling. For example, "<b>Hi</b> &amp; bye"
            // shows as Hi & bye in normal weight.
            tvMsg.setText("" + Html.fromHtml(strMessage));
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        if (positiveBtnText != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveBtnText);
            tvPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialogCallback.clickedButtonText(positiveBtnText);
                }
            });
        } else {
            tvPositive.setVisibility(View.GONE);
        }

        if (strNegBtnTxt != null) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(strNegBtnTxt);
            tvNegative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialogCallback.clickedButtonText(strNegBtnTxt);
                }
            });
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        dialogBuilder.setCancelable(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Two-button dialog like showMessage, but with a 14 sp message and HTML reduced to plain text
     * as in showNotCancelableMessage. Its buttons dismiss before calling back, and it returns
     * nothing.
     */
    public static void showUpgradeDowngradeMessage(final Activity context, int iResIcon, String strTitle,
                                                   String strMessage, final String positiveBtnText, final String strNegBtnTxt,
                                                   final AlertDialogCallback alertDialogCallback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View view = context.getLayoutInflater().inflate(R.layout.dialog_alert_message, null);
        dialogBuilder.setView(view);

        final AlertDialog alertDialog = dialogBuilder.create();
        final AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_alert);

        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        // The single-argument setTextSize takes scaled pixels, so this size follows the user's
        // font-size setting.
        tvMsg.setTextSize(14);
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        final TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        if (iResIcon != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iResIcon);

        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (strTitle != null && strTitle.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("" + strTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (strMessage != null && strMessage.length() > 0) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("" + Html.fromHtml(strMessage));
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        if (positiveBtnText != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveBtnText);
            tvPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    alertDialogCallback.clickedButtonText(positiveBtnText);
                }
            });
        } else {
            tvPositive.setVisibility(View.GONE);
        }

        if (strNegBtnTxt != null) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(strNegBtnTxt);
            tvNegative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    alertDialogCallback.clickedButtonText(strNegBtnTxt);
                }
            });
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        dialogBuilder.setCancelable(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * One-button dialog with plain message text aligned to the start. The negative button is
     * always hidden.
     */
    public static void showReleaseNotes(final Activity context, int iResIcon,
                                        String strTitle, String strMessage, final String positiveBtnText,
                                        final AlertDialogCallback alertDialogCallback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View view = context.getLayoutInflater().inflate(R.layout.dialog_alert_message, null);
        dialogBuilder.setView(view);

        final AlertDialog alertDialog = dialogBuilder.create();
        final AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_alert);

        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        final TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        // Aligns message lines to the leading edge: the left in left-to-right languages and the
        // right in right-to-left ones.
        tvMsg.setGravity(Gravity.START);

        if (iResIcon != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iResIcon);

        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (strTitle != null && strTitle.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("" + strTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (strMessage != null && strMessage.length() > 0) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(strMessage);
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        if (positiveBtnText != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveBtnText);
            tvPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    alertDialogCallback.clickedButtonText(positiveBtnText);
                }
            });
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        // Hidden in every case, because this method takes no negative text.
        tvNegative.setVisibility(View.GONE);

        dialogBuilder.setCancelable(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Same one-button form as showReleaseNotes, except that a shown message ends up centred.
     */
    public static void showAppDescriptionDialog(final Activity context, int iResIcon,
                                                String strTitle, String strMessage, final String positiveBtnText,
                                                final AlertDialogCallback alertDialogCallback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View view = context.getLayoutInflater().inflate(R.layout.dialog_alert_message, null);
        dialogBuilder.setView(view);

        final AlertDialog alertDialog = dialogBuilder.create();
        final AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_alert);

        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        tvMsg.setMovementMethod(new ScrollingMovementMethod());
        final TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        final TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);

        tvMsg.setGravity(Gravity.START);

        if (iResIcon != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iResIcon);

        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (strTitle != null && strTitle.length() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("" + strTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (strMessage != null && strMessage.length() > 0) {
            // Overrides the START gravity set above, so any shown message is centred. START only
            // remains while the message view is GONE, where it has no visible effect.
            tvMsg.setGravity(Gravity.CENTER);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(strMessage);
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        if (positiveBtnText != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(positiveBtnText);
            tvPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    alertDialogCallback.clickedButtonText(positiveBtnText);
                }
            });
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        tvNegative.setVisibility(View.GONE);

        dialogBuilder.setCancelable(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Only showErrorInConnection uses this callback, calling onRetry once per retry click.
     */
    public interface AlertConnectionCallback {
        public void onRetry();
    }

    /**
     * Receives the pressed button's label exactly as it was passed in as positive or negative
     * text. Callers compare it with those same strings to know which button was pressed.
     */
    public interface AlertDialogCallback {
        public void clickedButtonText(String buttonText);
    }

}
