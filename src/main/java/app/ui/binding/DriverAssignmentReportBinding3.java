/*
 * Binds one driver-assignment report row. A DriverAssignmentReportResponseModel arrives through
 * setModel or setVariable, which raise a dirty bit and request a rebind. executeBindings later
 * reads and clears dirtyFlags under the object lock, derives the display strings and writes them
 * into five text views. Missing values become "--", and so do empty phone numbers. The added and
 * ended texts either pass through unchanged or are converted with DateHelper.toDateTime12h,
 * depending on PrefStore.isTwelveHourTimeFormat.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.report.DateHelper;
import app.report.PrefStore;
import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DriverAssignmentReportBinding3 extends DriverAssignmentReportBinding2 {
    /**
     * Both null, so mapBindings collects no included layouts and no extra id-only views, only the
     * six bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final TextView driverNameText;
    private final TextView phoneNumberText;
    private final TextView addedText;
    private final TextView assignedByText;
    /**
     * Starts with every bit set, so hasPendingBindings reports work at once; the constructor's
     * invalidateAll then narrows it to the full-invalidate bit 0x8, and setModel adds 0x4.
     */
    private long dirtyFlags = -1;

    public DriverAssignmentReportBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private DriverAssignmentReportBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 goes to the superclass as reportText, which later shows the ended value; the
        // other slots are kept here: 0 container, 1 driver name, 2 phone, 3 added, 5 assigned by.
        super(bindingComponent, view, 0, (TextView) objArr[4]);
        reportText.setTag(null);
        containerLayout = (LinearLayout) objArr[0];
        containerLayout.setTag(null);
        driverNameText = (TextView) objArr[1];
        driverNameText.setTag(null);
        phoneNumberText = (TextView) objArr[2];
        phoneNumberText.setTag(null);
        addedText = (TextView) objArr[3];
        addedText.setTag(null);
        assignedByText = (TextView) objArr[5];
        assignedByText.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setModel(DriverAssignmentReportResponseModel modelVal) {
        // The model is stored before the flag is raised, so a pass that sees bit 0x4 also sees the
        // new model; null is accepted and makes the assigned-by and phone texts fall back to "--".
        this.model = modelVal;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Property id 1 is the id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // no-op
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and reset under the lock: a flag a setter raises after this point survives for
        // the next pass instead of being wiped by this one.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        DriverAssignmentReportResponseModel modelVal = model;
        // bits 0x4 (model changed) and 0x8 (invalidate all) trigger a rebind of the texts
        long modelBits = dirty & 0xcL;
        boolean endedBlank = true;
        boolean showEndedPlaceholder = false;
        String assignedBy;
        String phoneNumber;
        boolean assignedByNull;
        boolean phoneNumberNull;
        String driverName;
        // The time-format preference picks the branch: 0x200 and 0x200000 request twelve-hour
        // output for added and ended, 0x100 and 0x100000 plain output; every later section tests
        // these bits.
        if (modelBits != 0) {
            if (modelBits != 0) {
                if (PrefStore.isTwelveHourTimeFormat()) {
                    dirty = dirty | 0x200L | 0x200000L;
                } else {
                    dirty = dirty | 0x100L | 0x100000L;
                }
            }
            if (modelVal != null) {
                assignedBy = modelVal.getAssignedBy();
                driverName = modelVal.getDriverName();
                phoneNumber = modelVal.getPhoneNumber();
            } else {
                assignedBy = null;
                driverName = null;
                phoneNumber = null;
            }
            assignedByNull = assignedBy == null;
            phoneNumberNull = phoneNumber == null;
            // The bits added from here on stay in the local dirty copy and never reach dirtyFlags.
            if ((dirty & 0xcL) != 0) {
                dirty |= assignedByNull ? 0x800000L : 0x400000L;
            }
            if ((dirty & 0xcL) != 0) {
                if (phoneNumberNull) {
                    dirty |= 0x20000L;
                } else {
                    dirty |= 0x10000L;
                }
            }
        } else {
            assignedByNull = false;
            phoneNumberNull = false;
            assignedBy = null;
            phoneNumber = null;
            driverName = null;
        }
        String ended;
        boolean endedIsDash;
        boolean endedNull;
        String added;
        boolean addedNull;
        boolean addedIsDash;
        // Ended is read when either ended format bit is set, added when either added format bit is
        // set.
        if ((dirty & 0x300300L) != 0) {
            if ((dirty & 0x300000L) != 0) {
                if (modelVal != null) {
                    ended = modelVal.getEnded();
                } else {
                    ended = null;
                }
                // The twelve-hour path needs to know whether ended is literally "--", which is
                // shown as is rather than converted.
                long booleanBit = dirty & 0x200000L;
                if (booleanBit != 0) {
                    if (ended != null) {
                        endedIsDash = ended.equals("--");
                    } else {
                        endedIsDash = false;
                    }
                    if (booleanBit != 0) {
                        if (endedIsDash) {
                            dirty |= 0x8000L;
                        } else {
                            dirty |= 0x4000L;
                        }
                    }
                } else {
                    endedIsDash = false;
                }
                // The plain path only checks for null here; a non-null value gets its dash check
                // later, through bit 0x40000.
                long booleanBit2 = dirty & 0x100000L;
                if (booleanBit2 != 0) {
                    endedNull = ended == null;
                    if (booleanBit2 != 0) {
                        if (endedNull) {
                            dirty |= 0x80000L;
                        } else {
                            dirty |= 0x40000L;
                        }
                    }
                } else {
                    endedNull = false;
                }
            } else {
                endedIsDash = false;
                endedNull = false;
                ended = null;
            }
            if ((dirty & 0x300L) != 0) {
                if (modelVal != null) {
                    added = modelVal.getAdded();
                } else {
                    added = null;
                }
                long booleanBit = dirty & 0x100L;
                if (booleanBit != 0) {
                    addedNull = added == null;
                    if (booleanBit != 0) {
                        if (addedNull) {
                            dirty |= 0x800L;
                        } else {
                            dirty |= 0x400L;
                        }
                    }
                } else {
                    addedNull = false;
                }
                // A "--" added sets 0x2000000 and keeps the dash; anything else sets 0x1000000 so
                // the value is converted.
                long booleanBit2 = dirty & 0x200L;
                if (booleanBit2 != 0) {
                    if (added != null) {
                        addedIsDash = added.equals("--");
                    } else {
                        addedIsDash = false;
                    }
                    if (booleanBit2 != 0) {
                        if (addedIsDash) {
                            dirty |= 0x2000000L;
                        } else {
                            dirty |= 0x1000000L;
                        }
                    }
                } else {
                    addedIsDash = false;
                }
            } else {
                addedIsDash = false;
                addedNull = false;
                added = null;
            }
        } else {
            endedIsDash = false;
            endedNull = false;
            addedIsDash = false;
            addedNull = false;
            added = null;
            ended = null;
        }
        // A null assigned-by becomes "--"; an empty one is shown as it is.
        long modelBits2 = dirty & 0xcL;
        if (modelBits2 != 0) {
            if (assignedByNull) {
                assignedBy = "--";
            }
        } else {
            assignedBy = null;
        }
        boolean phoneEmpty;
        // Null or empty phone gives "--". For example, "" makes phoneEmpty true and shows "--",
        // while any other string is shown unchanged.
        if ((dirty & 0x10000L) != 0 && phoneNumber != null) {
            phoneEmpty = phoneNumber.isEmpty();
        } else {
            phoneEmpty = false;
        }
        if (modelBits2 != 0) {
            if (phoneNumberNull) {
                phoneEmpty = true;
            }
            if (modelBits2 != 0) {
                dirty |= phoneEmpty ? 0x2000L : 0x1000L;
            }
        } else {
            phoneEmpty = false;
        }
        // Plain mode with a non-null ended: endedIsDash is set now so that a "--" value counts as
        // blank below.
        if ((dirty & 0x40000L) != 0) {
            if (ended != null) {
                endedIsDash = ended.equals("--");
            }
            if ((dirty & 0x200000L) != 0) {
                if (endedIsDash) {
                    dirty |= 0x8000L;
                } else {
                    dirty |= 0x4000L;
                }
            }
        }
        if ((dirty & 0x400L) != 0) {
            if (added != null) {
                addedIsDash = added.equals("--");
            }
            if ((dirty & 0x200L) != 0) {
                if (addedIsDash) {
                    dirty |= 0x2000000L;
                } else {
                    dirty |= 0x1000000L;
                }
            }
        }
        String phoneValue = (dirty & 0xcL) != 0 ? phoneEmpty ? "--" : phoneNumber : null;
        long addedBit = dirty & 0x100L;
        boolean addedBlank;
        // In plain mode, added is blank when it is null or exactly "--"; either way addedPlain
        // becomes "--", so a null added also shows "--".
        if (addedBit != 0) {
            if (addedNull) {
                addedBlank = true;
            } else {
                addedBlank = addedIsDash;
            }
            if (addedBit != 0) {
                dirty |= addedBlank ? 0x80L : 0x40L;
            }
        } else {
            addedBlank = false;
        }
        long endedBit = dirty & 0x100000L;
        // endedBlank starts true, so a null ended stays blank, and a non-null one is blank only if
        // it equals "--". For example, a null ended makes endedPlain "--".
        if (endedBit != 0) {
            if (!endedNull) {
                endedBlank = endedIsDash;
            }
            if (endedBit != 0) {
                dirty |= endedBlank ? 0x20L : 0x10L;
            }
            showEndedPlaceholder = endedBlank;
        }
        String endedPlain = (dirty & 0x100000L) != 0 ? showEndedPlaceholder ? "--" : ended : null;
        String addedPlain = (dirty & 0x100L) != 0 ? addedBlank ? "--" : added : null;
        // In twelve-hour mode, conversion runs for every value that is not "--", and that includes
        // null.
        String addedDateTime12h = (dirty & 0x1000000L) != 0 ? DateHelper.toDateTime12h(added) : null;
        String endedDateTime12h = (dirty & 0x4000L) != 0 ? DateHelper.toDateTime12h(ended) : null;
        // Dash values skip conversion; without the twelve-hour bit the converted string is dropped
        // so the plain value can replace it.
        if ((dirty & 0x200000L) != 0) {
            if (endedIsDash) {
                endedDateTime12h = "--";
            }
        } else {
            endedDateTime12h = null;
        }
        if ((0x200L & dirty) != 0) {
            if (addedIsDash) {
                addedDateTime12h = "--";
            }
        } else {
            addedDateTime12h = null;
        }
        // The preference is read again for the final choice; endedDateTime12h is reused to carry
        // whichever ended text wins.
        long bindBits = dirty & 0xcL;
        String addedValue;
        if (bindBits != 0) {
            addedValue = PrefStore.isTwelveHourTimeFormat() ? addedDateTime12h : addedPlain;
            if (!PrefStore.isTwelveHourTimeFormat()) {
                endedDateTime12h = endedPlain;
            }
        } else {
            addedValue = null;
            endedDateTime12h = null;
        }
        // The views are written only on a model change or a full invalidation.
        if (bindBits != 0) {
            TextViewBindingAdapter.setText(reportText, endedDateTime12h);
            TextViewBindingAdapter.setText(driverNameText, driverName);
            TextViewBindingAdapter.setText(phoneNumberText, phoneValue);
            TextViewBindingAdapter.setText(addedText, addedValue);
            TextViewBindingAdapter.setText(assignedByText, assignedBy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a binding pass clears the flags, and again after any
            // setModel or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: it replaces a pending 0x4 with 0x8, which executeBindings
            // handles the same way.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((DriverAssignmentReportResponseModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    // No observable field is bound in this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
