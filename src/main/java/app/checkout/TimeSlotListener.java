/*
 * Loads delivery time slots for checkout. Each document becomes a TimeSlot stored in the
 * activity's timeSlots, and a label built from its start and end strings goes into timeSlotLabels
 * at the same index. The label gives the slot's start a date and time, moving it to the next day
 * when today's start has already passed.
 */
package app.checkout;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import app.util.Utils;

import in.ark.groceryapp.act.CheckOutActivity;
import in.ark.groceryapp.cls.TimeSlot;

import java.util.Calendar;
import java.util.Date;

public class TimeSlotListener implements OnSuccessListener {
    public final CheckOutActivity activity;

    public TimeSlotListener(CheckOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {


        QuerySnapshot snapshot = (QuerySnapshot) o;
        if (!snapshot.isEmpty()) {
            for (QueryDocumentSnapshot document : snapshot) {
                TimeSlot slot = document.toObject(TimeSlot.class);
                activity.timeSlots.add(slot);
                String thisSlotStartString = slot.getStart();
                String endsAtTime= slot.getEnd();
                activity.timeSlotLabels.add(slotLabel(thisSlotStartString, endsAtTime));

            }
        }

    }


    /**
     * Expects the start as hour, minute and AM or PM separated by colons. Anything other than AM
     * counts as PM, and a start with fewer than three parts or a non-numeric hour or minute
     * throws.
     */
    String slotLabel(String thisSlotStartTimeStr, String endsAtTimeStr) {
        String timeStr = "";
        Calendar calendar;

        String timestr[] = thisSlotStartTimeStr.split(":");
        String endTimestr[] = endsAtTimeStr.split(":");

        int timeStartHour    = Integer.parseInt(timestr[0]);
        int timeStartMinutes = Integer.parseInt(timestr[1]);
        boolean isStartTimePm  = !timestr[2].equals("AM");

        // The calendar starts at the current moment, so the date, seconds and milliseconds come
        // from now. Only the hour, minute and AM or PM are replaced.
        calendar = Calendar.getInstance();
        // HOUR is the 12-hour field, so the hour is taken modulo 12. Example: 12:30:PM becomes
        // hour 0 with PM, which is half past noon.
        calendar.set(Calendar.HOUR, timeStartHour % 12);
        calendar.set(Calendar.MINUTE, timeStartMinutes);
        calendar.set(Calendar.AM_PM, isStartTimePm ? Calendar.PM : Calendar.AM);
        Date slotStartDate = calendar.getTime();

        Date presentDate = new Date();

        Log.i("TAG", "compare_Time: Del Time " + slotStartDate.toString());
        Log.i("TAG", "compare_Time: Present Date" + presentDate);
        // A start equal to now to the millisecond matches neither test and leaves the label empty.
        if (slotStartDate.after(presentDate)) {
            // Only the start goes through Utils.formatDate; the end string is appended exactly as
            // stored.
            timeStr = Utils.formatDate(slotStartDate) + " - " + endsAtTimeStr;
        } else {
            timeStr = "";
        }
        if (slotStartDate.before(presentDate)) {
            Log.i("TAG", "compare_Time: Before new Date");
            // a slot that already started today is offered for the next day
            Calendar c = Calendar.getInstance();
            c.setTime(slotStartDate);
            // Example: at 3 PM, a slot starting at 10:00:AM is labelled with tomorrow's 10 AM.
            c.add(Calendar.DATE, 1);
            timeStr = Utils.formatDate(c.getTime()) + " - " + endsAtTimeStr;
        }

        return timeStr;
    }

}
