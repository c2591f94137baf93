package location;

import removal.ItemRemoval;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.activity.punish.HistoryDetailActivity;
import com.ixrotor.stringzz.activity.punish.MyPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentByMeActivity;
import com.ixrotor.stringzz.activity.registration.RegisterOTPVerificationActivity;
import com.ixrotor.stringzz.adapter.PresentsAdapter;
import com.ixrotor.stringzz.fragment.MoreFragment;
import com.ixrotor.stringzz.model.ApiResponse;
import com.ixrotor.stringzz.model.ApiResponse3;
import com.ixrotor.stringzz.model.ApiResponse4;
import com.ixrotor.stringzz.model.PunishmentDetailResponse;
import com.ixrotor.stringzz.model.PunishmentPointResponse;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.DatabaseHelper;
import com.lovense.sdklibrary.Lovense;

import java.util.List;

import app.listeners.ItemAdapter;

import app.api.ApiCallback;

/**
 * kind picks the owner's type: 0 LocationAndZoningActivity, 1 the device details activity, 2
 * PresentsCategoryActivity, 3 HistoryDetailActivity, 4 MyPunishmentsActivity, 5
 * PunishmentByMeActivity, 6 RegisterOTPVerificationActivity, 7 ItemRemoval, otherwise
 * MoreFragment. A mismatched owner throws ClassCastException.
 */
public final class LocationResultCallback implements ApiCallback {
  public final int kind;
  public final Object owner;

  public LocationResultCallback(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }

  private final void onIgnoredFailure(Throwable th2) {
  }

  @Override
  public final void onFailure(Throwable th2) {
    switch (this.kind) {
      // OTP failures are dropped silently.
      case 6:
        return;
      case 7:
        th2.printStackTrace();
        return;
      case 0:
        th2.printStackTrace();
        return;
      case 1:
        th2.printStackTrace();
        return;
      case 2:
        // Clears loading so another page can be requested after a failed one.
        PresentsCategoryActivity presentsCategoryActivity = (PresentsCategoryActivity) this.owner;
        presentsCategoryActivity.loading = false;
        th2.printStackTrace();
        return;
      case 3:
        th2.printStackTrace();
        return;
      case 4:
        th2.printStackTrace();
        return;
      case 5:
        th2.printStackTrace();
        return;
      default:
        th2.printStackTrace();
        return;
    }
  }

  @Override
  public final void onResult(int i, Object obj) {
    // Across kinds, 200 is the HTTP code and status 1 marks success; toasts use Toast.LENGTH_SHORT
    // (0).
    switch (this.kind) {
      case 0:
        LocationAndZoningActivity locationAndZoningActivity = (LocationAndZoningActivity) this.owner;
        if ((obj instanceof ApiResponse) && i == 200) {
          ApiResponse apiResponse = (ApiResponse) obj;
          if (apiResponse.getStatus() == 1) {
            locationAndZoningActivity.zoningData = apiResponse.getData();
            locationAndZoningActivity.showZoningData();
            return;
          }
          Toast.makeText(locationAndZoningActivity.context, "" + apiResponse.getMessage(), 0).show();
          return;
        }
        return;
      case 1:
        // Acts on 200 whatever the status: drops the local row, disconnects the device, reports
        // RESULT_OK and finishes.
        if (obj instanceof ApiResponse3) {
          ApiResponse3 apiResponse3 = (ApiResponse3) obj;
          if (i == 200) {
            DatabaseHelper databaseHelper = MyApplication.instance.getDatabaseHelper();
            String toyId = ((LovenseDeviceDetailsActivity) this.owner).device.getToyId();
            // String literals are interned, so this lock is shared with any code synchronizing on
            // "dblock". A failed delete is printed and the disconnect still runs.
            synchronized ("dblock") {
              try {
                ((SQLiteDatabase) databaseHelper.database)
                    .execSQL("DELETE FROM tbl_lovense_devices WHERE lovense_toy_id=?", new Object[]{toyId});
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            try {
              Lovense.getInstance(MyApplication.instance).disconnect(((LovenseDeviceDetailsActivity) this.owner).device.getToyId());
            } catch (Exception e) {
              e.printStackTrace();
            }
            Toast.makeText(((LovenseDeviceDetailsActivity) this.owner).context, "" + apiResponse3.getMessage(), 0).show();
            ((LovenseDeviceDetailsActivity) this.owner).setResult(-1);
            ((LovenseDeviceDetailsActivity) this.owner).finish();
            return;
          }
          return;
        }
        return;
      case 2:
        PresentsCategoryActivity presentsCategoryActivity = (PresentsCategoryActivity) this.owner;
        // Cleared on every result, even a non-list or non-200 one.
        presentsCategoryActivity.loading = false;
        if (obj instanceof List) {
          List list = presentsCategoryActivity.presents = (List) obj;
          if (i == 200) {
            // Pages hold 10: fewer means the last page, exactly 10 advances page. Results of 10
            // then 4 stop after two pages.
            if (list.size() < 10) {
              presentsCategoryActivity.hasMore = false;
            } else {
              presentsCategoryActivity.hasMore = true;
              presentsCategoryActivity.page++;
            }
            PresentsAdapter adapter = presentsCategoryActivity.adapter;
            // Appends rather than replaces, so earlier pages stay.
            adapter.items.addAll(presentsCategoryActivity.presents);
            adapter.refresh();
          }
        }
        return;
      case 3:
        HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) this.owner;
        if ((obj instanceof PunishmentDetailResponse) && i == 200) {
          PunishmentDetailResponse punishmentDetailResponse = (PunishmentDetailResponse) obj;
          if (punishmentDetailResponse.getStatus() == 1) {
            historyDetailActivity.punishmentInfo = punishmentDetailResponse.punishmentInfo;
            historyDetailActivity.showPunishmentInfo();
            return;
          } else if (punishmentDetailResponse.getMessage() != null) {
            Toast.makeText(historyDetailActivity, "" + punishmentDetailResponse.getMessage(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      case 4:
        MyPunishmentsActivity myPunishmentsActivity = (MyPunishmentsActivity) this.owner;
        if ((obj instanceof PunishmentPointResponse) && i == 200) {
          PunishmentPointResponse punishmentPointResponse = (PunishmentPointResponse) obj;
          // Stored before the status check, as in kind 5; the message is read back from this
          // field.
          myPunishmentsActivity.punishmentResponse = punishmentPointResponse;
          if (punishmentPointResponse.getStatus() == 1) {
            myPunishmentsActivity.showPunishments();
            return;
          } else if (myPunishmentsActivity.punishmentResponse.getMessage() != null) {
            Toast.makeText(myPunishmentsActivity, "" + myPunishmentsActivity.punishmentResponse.getMessage(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      case 5:
        PunishmentByMeActivity punishmentByMeActivity = (PunishmentByMeActivity) this.owner;
        if ((obj instanceof PunishmentPointResponse) && i == 200) {
          PunishmentPointResponse punishmentPointResponse2 = (PunishmentPointResponse) obj;
          punishmentByMeActivity.punishmentResponse = punishmentPointResponse2;
          if (punishmentPointResponse2.getStatus() == 1) {
            punishmentByMeActivity.showPunishments();
            return;
          } else if (punishmentByMeActivity.punishmentResponse.getMessage() != null) {
            Toast.makeText(punishmentByMeActivity, "" + punishmentByMeActivity.punishmentResponse.getMessage(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      case 6:
        RegisterOTPVerificationActivity registerOTPVerificationActivity = (RegisterOTPVerificationActivity) this.owner;
        if (obj instanceof ApiResponse4) {
          ApiResponse4 apiResponse4 = (ApiResponse4) obj;
          // Only a successful response is acted on; others are ignored.
          if (i == 200 && apiResponse4.getStatus() == 1) {
            registerOTPVerificationActivity.onOtpResponse(apiResponse4.getMessage());
            return;
          }
          return;
        }
        return;
      case 7:
        ItemRemoval itemRemoval = (ItemRemoval) this.owner;
        if ((obj instanceof ApiResponse4) && i == 200) {
          ApiResponse4 apiResponse42 = (ApiResponse4) obj;
          // Only on status 1 is the item removed from the adapter's list, followed by a full
          // refresh.
          if (apiResponse42.getStatus() == 1) {
            ((ItemAdapter) itemRemoval.adapter).items.remove(itemRemoval.item);
            ((ItemAdapter) itemRemoval.adapter).notifyDataSetChanged();
            return;
          } else if (apiResponse42.getMessage() != null) {
            Toast.makeText(((ItemAdapter) itemRemoval.adapter).context, "" + apiResponse42.getMessage(), 0).show();
            return;
          } else {
            return;
          }
        } else {
          return;
        }
      default:
        if (obj instanceof ApiResponse4) {
          ApiResponse4 apiResponse43 = (ApiResponse4) obj;
          if (i == 200) {
            if (apiResponse43.getStatus() == 1) {
              // Status 1 clears the session.
              MyApplication.instance.clearSession();
              return;
            } else if (apiResponse43.getMessage() != null) {
              Toast.makeText(((MoreFragment) this.owner).getHostContext(), "" + apiResponse43.getMessage(), 0).show();
              return;
            } else {
              return;
            }
          } else {
            return;
          }
        } else {
          return;
        }
    }
  }
}
