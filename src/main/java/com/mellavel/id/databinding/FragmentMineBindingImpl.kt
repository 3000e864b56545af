/*
 * Binds the "mine" screen layout of 23 views to a MineFragment page and a MineViewModel, and
 * redraws only the parts whose inputs changed. Setters, LiveData callbacks and invalidateAll each
 * OR a bit into mDirtyFlags under the instance lock and ask for a rebind. executeBindings later
 * takes and clears those flags in one locked step and updates only the view groups whose bits are
 * set. The view model's oIsNeedUpdate and oUser LiveData are registered as local fields 0 and 1,
 * so their changes come back through onFieldChange. Click listeners are small nested classes that
 * each forward to one page method; each is created once and reused across rebinds.
 */
package com.mellavel.id.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.mellavel.id.module.mine.MineFragment
import com.mellavel.id.module.mine.MineViewModel
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.EventReporter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import databinding.setBackgroundRes
import databinding.setGone
import databinding.setOnClickWithInterval
import databinding.setRadius

/**
 * Only the public constructor below builds it, passing in the array of mapped views that the init
 * block unpacks by index.
 */
class FragmentMineBindingImpl private constructor(
    @Nullable bindingComponent: DataBindingComponent?,
    @NonNull root: View,
    os: Array<Any?>
) : FragmentMineBinding(bindingComponent, root, 2) {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra id-to-index table.
     */
    companion object {
        @Nullable
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        @Nullable
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Cached click forwarders, one per page action. Each is created on the first pass that has a
     * non-null page and then reused, with only its page reference refreshed.
     */
    private var mPageGotoBuildRecordListAndroidViewViewOnClickListener: BuildRecordClickListener? = null
    private var mPageGotoOrderInformationListAndroidViewViewOnClickListener: OrderInformationClickListener? = null
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: AccountSettingClickListener? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: ContactClickListener? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: FeedbackClickListener? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: LoginClickListener? = null
    private var mPageOnClickPrivacyListAndroidViewViewOnClickListener: PrivacyListClickListener? =
        null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: UpdateClickListener? = null
    private var mPageOnClickVipAndroidViewViewOnClickListener: VipClickListener? = null
    /**
     * Bit map: 0x1 means oIsNeedUpdate changed, 0x2 oUser changed, 0x4 page set, 0x8 view model
     * set and 0x10 full invalidate; executeBindings adds 0x20 and 0x40 only to its local copy. The
     * starting value of all ones is replaced by 0x10 when the init block calls invalidateAll.
     */
    private var mDirtyFlags = -0x1L

    /**
     * Views taken from the mapped array, each named after its index there; index 0 is the root
     * FrameLayout.
     */
    @NonNull
    private val mboundView0: FrameLayout
    @NonNull
    private val mboundView1: LinearLayout
    @NonNull
    private val mboundView10: LinearLayout
    @NonNull
    private val mboundView11: TextView
    @NonNull
    private val mboundView12: LinearLayout
    @NonNull
    private val mboundView13: TextView
    @NonNull
    private val mboundView14: TextView
    @NonNull
    private val mboundView15: LinearLayout
    @NonNull
    private val mboundView16: LinearLayout
    @NonNull
    private val mboundView17: LinearLayout
    @NonNull
    private val mboundView18: TextView
    @NonNull
    private val mboundView19: LinearLayout
    @NonNull
    private val mboundView2: ImageView
    @NonNull
    private val mboundView20: LinearLayout
    @NonNull
    private val mboundView21: LinearLayout
    @NonNull
    private val mboundView22: LinearLayout
    @NonNull
    private val mboundView3: TextView
    @NonNull
    private val mboundView4: TextView
    @NonNull
    private val mboundView5: ImageView
    @NonNull
    private val mboundView6: FrameLayout
    @NonNull
    private val mboundView7: TextView
    @NonNull
    private val mboundView8: TextView
    @NonNull
    private val mboundView9: TextView

    /**
     * Maps the 23 views under root into an array whose indices match the mboundView fields, then
     * hands that array to the private constructor.
     */
    constructor(
        @Nullable bindingComponent: DataBindingComponent?,
        @NonNull root: View
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 23, FragmentMineBindingImpl.sIncludes,
            FragmentMineBindingImpl.sViewsWithIds
        )
    ) {
    }

    /**
     * Records a change of oIsNeedUpdate. Only fieldId 0, the id a whole LiveData change arrives
     * with, sets bit 0x1 and returns true so a rebind follows; any other id is ignored and returns
     * false.
     */
    private fun onChangeViewModelOIsNeedUpdate(
        viewModelOIsNeedUpdate: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        return if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            true
        } else {
            false
        }
    }

    /**
     * Works like the handler above but for oUser, setting bit 0x2, which drives every
     * user-dependent view.
     */
    private fun onChangeViewModelOUser(
        viewModelOUser: MutableLiveData<User?>?,
        fieldId: Int
    ): Boolean {
        return if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            true
        } else {
            false
        }
    }

    /**
     * Applies pending changes to the views. Each block below is guarded by a mask of the flags
     * that can affect it. For example, a change only to oUser (0x2) updates the user views and
     * skips the listeners, backgrounds and version text.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and clearing the flags together under the lock means a change arriving during
        // the rest of this method sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Local copies keep one page and one view model for the whole pass, even if a setter runs
        // meanwhile.
        val page = mPage
        val viewModel = mViewModel
        // These locals stay null unless the page branch below fills them, and the click block only
        // uses them under the same 0x14 mask.
        var pageGotoOrderInformationListAndroidViewViewOnClickListener: OrderInformationClickListener?
        var pageOnClickPrivacyListAndroidViewViewOnClickListener: PrivacyListClickListener?
        var pageOnClickVipAndroidViewViewOnClickListener: VipClickListener?
        var pageOnClickLoginAndroidViewViewOnClickListener: LoginClickListener?
        var pageOnClickContactAndroidViewViewOnClickListener: ContactClickListener?
        var pageGotoBuildRecordListAndroidViewViewOnClickListener: BuildRecordClickListener?
        var pageOnClickAccountSettingAndroidViewViewOnClickListener: AccountSettingClickListener?
        var pageOnClickFeedbackAndroidViewViewOnClickListener: FeedbackClickListener?
        var pageOnClickUpdateAndroidViewViewOnClickListener: UpdateClickListener?
        if (dirtyFlags and 0x14L != 0L && page != null) {
            // Reached when the page was set (0x4) or everything was invalidated (0x10), and the
            // page is non-null. Each listener is created only if its cache field is empty, then
            // pointed at the current page before it can reach a view.
            pageGotoOrderInformationListAndroidViewViewOnClickListener =
                mPageGotoOrderInformationListAndroidViewViewOnClickListener
            if (pageGotoOrderInformationListAndroidViewViewOnClickListener == null) {
                pageGotoOrderInformationListAndroidViewViewOnClickListener =
                    OrderInformationClickListener()
                mPageGotoOrderInformationListAndroidViewViewOnClickListener =
                    pageGotoOrderInformationListAndroidViewViewOnClickListener
            }
            // The !! cannot fail here because the field was just filled. Assigning value on every
            // pass keeps a reused listener pointing at the latest page.
            pageGotoOrderInformationListAndroidViewViewOnClickListener!!.value = page
            pageOnClickPrivacyListAndroidViewViewOnClickListener =
                mPageOnClickPrivacyListAndroidViewViewOnClickListener
            if (pageOnClickPrivacyListAndroidViewViewOnClickListener == null) {
                pageOnClickPrivacyListAndroidViewViewOnClickListener =
                    PrivacyListClickListener()
                mPageOnClickPrivacyListAndroidViewViewOnClickListener =
                    pageOnClickPrivacyListAndroidViewViewOnClickListener
            }
            pageOnClickPrivacyListAndroidViewViewOnClickListener!!.value = page
            pageOnClickVipAndroidViewViewOnClickListener =
                mPageOnClickVipAndroidViewViewOnClickListener
            if (pageOnClickVipAndroidViewViewOnClickListener == null) {
                pageOnClickVipAndroidViewViewOnClickListener = VipClickListener()
                mPageOnClickVipAndroidViewViewOnClickListener =
                    pageOnClickVipAndroidViewViewOnClickListener
            }
            pageOnClickVipAndroidViewViewOnClickListener!!.value = page
            pageOnClickLoginAndroidViewViewOnClickListener =
                mPageOnClickLoginAndroidViewViewOnClickListener
            if (pageOnClickLoginAndroidViewViewOnClickListener == null) {
                pageOnClickLoginAndroidViewViewOnClickListener = LoginClickListener()
                mPageOnClickLoginAndroidViewViewOnClickListener =
                    pageOnClickLoginAndroidViewViewOnClickListener
            }
            pageOnClickLoginAndroidViewViewOnClickListener!!.value = page
            pageOnClickContactAndroidViewViewOnClickListener =
                mPageOnClickContactAndroidViewViewOnClickListener
            if (pageOnClickContactAndroidViewViewOnClickListener == null) {
                pageOnClickContactAndroidViewViewOnClickListener = ContactClickListener()
                mPageOnClickContactAndroidViewViewOnClickListener =
                    pageOnClickContactAndroidViewViewOnClickListener
            }
            pageOnClickContactAndroidViewViewOnClickListener!!.value = page
            pageGotoBuildRecordListAndroidViewViewOnClickListener =
                mPageGotoBuildRecordListAndroidViewViewOnClickListener
            if (pageGotoBuildRecordListAndroidViewViewOnClickListener == null) {
                pageGotoBuildRecordListAndroidViewViewOnClickListener =
                    BuildRecordClickListener()
                mPageGotoBuildRecordListAndroidViewViewOnClickListener =
                    pageGotoBuildRecordListAndroidViewViewOnClickListener
            }
            pageGotoBuildRecordListAndroidViewViewOnClickListener!!.value = page
            pageOnClickAccountSettingAndroidViewViewOnClickListener =
                mPageOnClickAccountSettingAndroidViewViewOnClickListener
            if (pageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                pageOnClickAccountSettingAndroidViewViewOnClickListener =
                    AccountSettingClickListener()
                mPageOnClickAccountSettingAndroidViewViewOnClickListener =
                    pageOnClickAccountSettingAndroidViewViewOnClickListener
            }
            pageOnClickAccountSettingAndroidViewViewOnClickListener!!.value = page
            pageOnClickFeedbackAndroidViewViewOnClickListener =
                mPageOnClickFeedbackAndroidViewViewOnClickListener
            if (pageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                pageOnClickFeedbackAndroidViewViewOnClickListener = FeedbackClickListener()
                mPageOnClickFeedbackAndroidViewViewOnClickListener =
                    pageOnClickFeedbackAndroidViewViewOnClickListener
            }
            pageOnClickFeedbackAndroidViewViewOnClickListener!!.value = page
            pageOnClickUpdateAndroidViewViewOnClickListener =
                mPageOnClickUpdateAndroidViewViewOnClickListener
            if (pageOnClickUpdateAndroidViewViewOnClickListener == null) {
                pageOnClickUpdateAndroidViewViewOnClickListener = UpdateClickListener()
                mPageOnClickUpdateAndroidViewViewOnClickListener =
                    pageOnClickUpdateAndroidViewViewOnClickListener
            }
            pageOnClickUpdateAndroidViewViewOnClickListener!!.value = page
        } else {
            // With no page, or with no page-related flag set, every listener stays null; when the
            // page was set to null, the click setup below therefore receives null for every row.
            pageOnClickFeedbackAndroidViewViewOnClickListener = null
            pageOnClickUpdateAndroidViewViewOnClickListener = null
            pageGotoOrderInformationListAndroidViewViewOnClickListener = null
            pageOnClickAccountSettingAndroidViewViewOnClickListener = null
            pageOnClickPrivacyListAndroidViewViewOnClickListener = null
            pageOnClickVipAndroidViewViewOnClickListener = null
            pageOnClickLoginAndroidViewViewOnClickListener = null
            pageOnClickContactAndroidViewViewOnClickListener = null
            pageGotoBuildRecordListAndroidViewViewOnClickListener = null
        }
        // Defaults for a missing view model or user: nickname and avatar stay null, status stays
        // false and its inverse becomes true.
        var viewModelONickname: String? = null
        var viewModelOAvatarUrl: String? = null
        var viewModelOUserNotNull = false
        var viewModelOUserNull = false
        var safeUnboxViewModelOIsNeedUpdateGetValue = false
        var viewModelUserGetTTrue = false
        var viewModelUserGetTVTime: String? = null
        var safeUnboxViewModelUserGetT = false
        // 0x1b is the union of 0x19 (update flag, view model, full invalidate) and 0x1a (user,
        // view model, full invalidate).
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                // Registering under id 0 subscribes to this LiveData and moves the subscription
                // when the view model or its LiveData changes; a null view model registers null.
                val viewModelOIsNeedUpdate = viewModel?.oIsNeedUpdate
                updateLiveDataRegistration(0, viewModelOIsNeedUpdate)
                // safeUnbox turns a null value into false, so a missing flag reads as no update
                // available.
                safeUnboxViewModelOIsNeedUpdateGetValue =
                    ViewDataBinding.safeUnbox(viewModelOIsNeedUpdate?.value)
                // 0x40 marks the "new version" text, 0x20 the version text
                if (safeUnboxViewModelOIsNeedUpdateGetValue) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    // These added bits exist only for this pass, because the local copy was taken
                    // after mDirtyFlags was cleared.
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelOUser = viewModel?.oUser
                // Id 1 routes later oUser changes to onChangeViewModelOUser.
                updateLiveDataRegistration(1, viewModelOUser)
                val viewModelUserGetT: User? = viewModelOUser?.value
                // Both notNull and null are kept because two views take opposite visibility inputs
                // from them.
                viewModelOUserNotNull = viewModelUserGetT != null
                viewModelOUserNull = viewModelUserGetT == null
                if (viewModelUserGetT != null) {
                    // mStatus feeds several views directly, and its inverse below feeds others,
                    // which splits the user views into two complementary sets.
                    viewModelUserGetTTrue = viewModelUserGetT.mStatus
                    viewModelUserGetTVTime = viewModelUserGetT.expireTime
                    viewModelONickname = viewModelUserGetT.nickName
                    viewModelOAvatarUrl = viewModelUserGetT.avatarUrl
                }
                // Example: a user with mStatus true gives true above and false here, while no user
                // gives false above and true here.
                safeUnboxViewModelUserGetT = !viewModelUserGetTTrue
            }
        }
        var viewModelOVersion: String? = null
        // 0x20 is set only when the update flag read false in this pass, so only then is the
        // version name read. A null view model and a null versionName both become "".
        if (dirtyFlags and 0x20L != 0L) {
            viewModelOVersion = (
                if (viewModel != null
                ) viewModel.versionName
                else null) ?: ""
        }
        // When the update flag is true, the fixed literal replaces the version text; when it is
        // false, the versionName text stays. Outside the 0x19 mask the value is dropped and the
        // version view is left as it is below.
        if (dirtyFlags and 0x19L != 0L) {
            if (safeUnboxViewModelOIsNeedUpdateGetValue) {
                viewModelOVersion = "有新版本可用"
            }
        } else {
            viewModelOVersion = null
        }
        // Only a full invalidate restyles these views, so backgrounds and corner radii are set
        // once per invalidateAll and not on every data change; EventReporter.getBackgroundRes() is
        // called separately for each of the four views.
        if (dirtyFlags and 0x10L != 0L) {
            setBackgroundRes(mboundView1, EventReporter.getBackgroundRes())
            setRadius(mboundView12, 14f)
            setBackgroundRes(mboundView16, EventReporter.getBackgroundRes())
            setRadius(mboundView2, 50f)
            setBackgroundRes(mboundView22, EventReporter.getBackgroundRes())
            setBackgroundRes(mboundView6, EventReporter.getBackgroundRes())
        }
        // Installs each cached forwarder through setOnClickWithInterval with null as the third
        // argument. mboundView1 gets login, mboundView6 gets VIP, and rows 15 to 22 get the
        // remaining page actions.
        if (dirtyFlags and 0x14L != 0L) {
            setOnClickWithInterval(this.mboundView1, pageOnClickLoginAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView15, pageGotoBuildRecordListAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView16, pageGotoOrderInformationListAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView17, pageOnClickUpdateAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView19, pageOnClickFeedbackAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView20, pageOnClickContactAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView21, pageOnClickPrivacyListAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView22, pageOnClickAccountSettingAndroidViewViewOnClickListener, null)
            setOnClickWithInterval(this.mboundView6, pageOnClickVipAndroidViewViewOnClickListener, null)
        }
        // Pushes user data into the views; it runs when oUser changed, the view model changed or
        // everything was invalidated.
        if (dirtyFlags and 0x1aL != 0L) {
            // mboundView10, mboundView14, mboundView5 and mboundView8 receive mStatus, while
            // mboundView13, mboundView7 and mboundView9 receive its inverse, so for any user
            // exactly one group gets true.
            setGone(mboundView10, viewModelUserGetTTrue)
            TextViewBindingAdapter.setText(mboundView11, viewModelUserGetTVTime)
            setGone(
                mboundView13,
                safeUnboxViewModelUserGetT
            )
            setGone(mboundView14, viewModelUserGetTTrue)
            val profileImage: ImageView = mboundView2
            // The avatar loads with circle cropping; if that request fails, the error request
            // loads a null model with the same crop into mboundView2. A null viewModelOAvatarUrl,
            // as when no user is present, is passed to load unchanged.
            val circleCropOptions = RequestOptions.circleCropTransform()
            val fallbackRequest = Glide.with(profileImage).load(null as String?)
                .apply(RequestOptions().circleCrop())
            Glide.with(profileImage).load(viewModelOAvatarUrl)
                .apply(circleCropOptions)
                .error(fallbackRequest)
                .into(profileImage)
            // mboundView3 receives true when a user exists and mboundView4 receives true when none
            // does, so the two always get opposite inputs; mboundView4 also shows the nickname,
            // which is null without a user.
            setGone(
                mboundView3,
                viewModelOUserNotNull
            )
            TextViewBindingAdapter.setText(mboundView4, viewModelONickname)
            setGone(
                mboundView4,
                viewModelOUserNull
            )
            setGone(mboundView5, viewModelUserGetTTrue)
            setGone(mboundView7, safeUnboxViewModelUserGetT)
            setGone(mboundView8, viewModelUserGetTTrue)
            setGone(mboundView9, safeUnboxViewModelUserGetT)
        }
        // The version view is written only under the 0x19 mask, the same mask under which
        // viewModelOVersion was computed.
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(mboundView18, viewModelOVersion)
        }
    }

    /**
     * Returns true while any flag remains set, whether from a setter, a LiveData change or
     * invalidateAll, until executeBindings clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Replaces all flags with 0x10 rather than ORing it in. Because 0x10 lies in each of the 0x10,
     * 0x14, 0x19, 0x1a and 0x1b masks, the next pass redoes every block.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    /**
     * Dispatches a change from an observed LiveData by its local field id: 0 for oIsNeedUpdate and
     * 1 for oUser, as registered in executeBindings. Any other id returns false and schedules
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOIsNeedUpdate(
                    obj as MutableLiveData<Boolean?>?,
                    fieldId
                )
            }

            1 -> {
                return onChangeViewModelOUser(
                    obj as MutableLiveData<User?>?,
                    fieldId
                )
            }
        }
        return false
    }

    /**
     * Stores the page and marks 0x4 so the next pass refreshes the click listeners, then notifies
     * observers of property 19 and requests a rebind.
     */
    override fun setPage(@Nullable Page: MineFragment?) {
        mPage = Page
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Routes a variable by id: 19 is the page and 24 the view model, the same ids each setter
     * notifies. Unknown ids return false, and a value of the wrong type for a known id fails the
     * cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        if (19 == variableId) {
            setPage(variable as MineFragment?)
        } else if (24 == variableId) {
            setViewModel(variable as MineViewModel?)
        } else {
            return false
        }
        return true
    }

    /**
     * Marks 0x8, which lies in both the 0x19 and 0x1a masks, so the next pass re-registers both
     * LiveData fields and rereads the update flag, version and user.
     */
    override fun setViewModel(@Nullable ViewModel: MineViewModel?) {
        mViewModel = ViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Each listener below forwards a click, with its view, to one page method. executeBindings
     * sets value before installing a listener, and the !! throws only if a click arrives while
     * value is null.
     */
    class UpdateClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickUpdate(arg0)
        }
    }

    class FeedbackClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickFeedback(arg0)
        }
    }

    class AccountSettingClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickAccountSetting(arg0)
        }
    }

    class BuildRecordClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.gotoBuildRecordList(arg0)
        }
    }

    class ContactClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickContact(arg0)
        }
    }

    class OrderInformationClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.gotoOrderInformationList(arg0)
        }
    }

    class PrivacyListClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickPrivacyList(arg0)
        }
    }

    class LoginClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickLogin(arg0)
        }
    }

    class VipClickListener : View.OnClickListener {
        var value: MineFragment? = null

        override fun onClick(arg0: View) {
            value!!.onClickVip(arg0)
        }
    }

    /**
     * Unpacks each mapped view by its array index and clears its tag, then tags the root and calls
     * invalidateAll so the first pass runs every block. It runs after the property initializers
     * above, so invalidateAll overwrites the initial all-ones flags.
     */
    init {
        this.mboundView0 = os!![0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = os!![1] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView10 = os!![10] as LinearLayout
        this.mboundView10.setTag(null)
        this.mboundView11 = os!![11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = os!![12] as LinearLayout
        this.mboundView12.setTag(null)
        this.mboundView13 = os!![13] as TextView
        this.mboundView13.setTag(null)
        this.mboundView14 = os!![14] as TextView
        this.mboundView14.setTag(null)
        this.mboundView15 = os!![15] as LinearLayout
        this.mboundView15.setTag(null)
        this.mboundView16 = os!![16] as LinearLayout
        this.mboundView16.setTag(null)
        this.mboundView17 = os!![17] as LinearLayout
        this.mboundView17.setTag(null)
        this.mboundView18 = os!![18] as TextView
        this.mboundView18.setTag(null)
        this.mboundView19 = os!![19] as LinearLayout
        this.mboundView19.setTag(null)
        this.mboundView2 = os!![2] as ImageView
        this.mboundView2.setTag(null)
        this.mboundView20 = os!![20] as LinearLayout
        this.mboundView20.setTag(null)
        this.mboundView21 = os!![21] as LinearLayout
        this.mboundView21.setTag(null)
        this.mboundView22 = os!![22] as LinearLayout
        this.mboundView22.setTag(null)
        this.mboundView3 = os!![3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = os!![4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = os!![5] as ImageView
        this.mboundView5.setTag(null)
        this.mboundView6 = os!![6] as FrameLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = os!![7] as TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = os!![8] as TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = os!![9] as TextView
        this.mboundView9.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
