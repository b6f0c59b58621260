/*
 * Shows a game tag filter screen with a header strip of tags, an expandable tag selector panel and
 * a child GameTagFragment that lists games for the chosen tags. ClassifyTagViewModel supplies the
 * tag data, the loading and network error flags and the search history through LiveData. The
 * fragment keeps the one shared selection in selectedTags. Every change from a header tap, a
 * confirm in the selector or clearSelection is pushed to both views and to the child through
 * pushSelectedToChildren. The selector's visibility is mirrored to the host MainActivity's main
 * tabs, and user actions are sent as analytics events tagged with the page source.
 */
package com.bd.ad.v.game.center.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.EventLogFactory
import com.bd.ad.v.game.center.applog.PageType
import com.bd.ad.v.game.center.base.BaseFragment
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.classify.adapter.ClassifyTagHeaderAdapter
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean
import com.bd.ad.v.game.center.classify.model.bean.GameTagGroupBean
import com.bd.ad.v.game.center.classify.view.GameTagHeaderView
import com.bd.ad.v.game.center.classify.view.GameTagSelectorView
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyTagViewModel
import com.bd.ad.v.game.center.common.log.AppLogger
import com.bd.ad.v.game.center.view.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.ss.android.common.b.a_2
import androidx.recyclerview.widget.RecyclerView

class ClassifyTagFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(pageSource: PageType? = null, gameTags: Array<out GameTagBean>? = null): ClassifyTagFragment {
            val fragment = ClassifyTagFragment()
            val args = Bundle()
            args.putSerializable("page_source", pageSource)
            args.putParcelableArray("game_tag", gameTags)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in onCreate; everything that touches it runs after that point.
     */
    private lateinit var viewModel: ClassifyTagViewModel
    private var pageSource: PageType? = null

    /**
     * Non-null only when tags were passed in the arguments; onViewCreated uses this to tell "no
     * tags given" apart from "tags given but none kept".
     */
    private var gameTagBeans: Array<out GameTagBean>? = null

    /**
     * The adapter is created with the fragment, so it outlives view recreation and keeps its items
     * across it.
     */
    private val headerAdapter = ClassifyTagHeaderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel is taken from this fragment's own store, so it lives as long as the
        // fragment and survives view recreation.
        viewModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())
            .get(ClassifyTagViewModel::class.java)
        // Observers reach the views through the nullable view, so updates that arrive with no view
        // are dropped; onViewCreated then reads the current values directly to catch up.
        viewModel.tags.observe(this) { data ->
            view?.findViewById<GameTagHeaderView>(R.id.game_tag_header_view)?.setData(data)
        }
        // The page-show event fires here only if data lands while resumed; onResume covers the
        // case where data was already present.
        viewModel.tagGroups.observe(this) { data ->
            if (isResumed) {
                reportPageShow()
            }
            view?.findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)?.setData(data)
        }
        viewModel.historyTags.observe(this) { data ->
            view?.findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)?.setHistoryData(data)
        }
        // The two flags are combined, so each observer reads the other's current value;
        // updateLoadingState does nothing until both have been set.
        viewModel.isLoading.observe(this) {
            updateLoadingState(it, viewModel.isNetError.value)
        }
        viewModel.isNetError.observe(this) {
            updateLoadingState(viewModel.isLoading.value, it)
        }

        pageSource = arguments?.getSerializable("page_source") as? PageType
        headerAdapter.setPageSource(pageSource)

        // Tags passed in arguments seed the selection and are recorded as searches once per
        // onCreate.
        // After a restore the array comes back as Parcelable[], so the elements are taken one by one.
        gameTagBeans = arguments?.getParcelableArray("game_tag")?.filterIsInstance<GameTagBean>()?.toTypedArray()
        gameTagBeans?.let {
            selectedTags.clear()
            selectedTags.addAll(it)
            viewModel.recordSearches(it.toList())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_classify_tag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child starts with the current selection; later selections reach it through
        // pushSelectedToChildren.
        childFragmentManager.beginTransaction().replace(R.id.fl_container, GameTagFragment.newInstance(pageSource, false, false, "更多游戏", if (selectedTags.isEmpty() && gameTagBeans == null) null else selectedTags.toTypedArray())).commit()

        // The adapter holds the choice list set through updateChoiceList, which may run before or
        // after this view exists.
        requireView().findViewById<RecyclerView>(R.id.rv_choice)!!.adapter = headerAdapter

        // Seeds the header with whatever tags and selection already exist, because observer
        // updates sent before the view existed were dropped.
        requireView().findViewById<GameTagHeaderView>(R.id.game_tag_header_view)!!.setData(viewModel.tags.value)
        requireView().findViewById<GameTagHeaderView>(R.id.game_tag_header_view)!!.setSelectedData(selectedTags)
        // Opening the full tag list shows the selector panel and turns on the main tabs, the state
        // onResume later restores from the panel's visibility.
        requireView().findViewById<GameTagHeaderView>(R.id.game_tag_header_view)!!.setOnMoreTagClickListener(object : GameTagHeaderView.OnMoreTagClickListener {
            override fun onMoreTagClick() {
                trackTagAction("more_tag", null)
                requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.visibility = View.VISIBLE
                setMainTabsVisible(true)
            }
        })
        requireView().findViewById<GameTagHeaderView>(R.id.game_tag_header_view)!!.setOnItemClickListener(object : OnItemClickListener<GameTagBean> {
            override fun onItemClick(itemView: View, data: GameTagBean?, position: Int) {
                if (data == null) {
                    return
                }

                // A tap toggles membership: a selected tag is removed and logged as "cancel";
                // otherwise it is added and logged as "choice".
                if (selectedTags.contains(data)) {
                    trackTagAction("cancel", data)
                    selectedTags.remove(data)
                } else {
                    trackTagAction("choice", data)
                    selectedTags.add(data)

                    // Only newly added tags are recorded as searches; removing a tag records
                    // nothing.
                    viewModel.recordSearch(data)
                }
                // Both views and the child fragment must see the new list, or the header, the
                // selector and the game list fall out of step.
                pushSelectedToChildren()
            }
        })
        requireView().findViewById<GameTagHeaderView>(R.id.game_tag_header_view)!!.setOnScrollCallback(object : GameTagHeaderView.OnScrollCallback {
            override fun onFirstScroll() {
                trackTagAction("scroll", null)
            }
        })

        requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.setData(viewModel.tagGroups.value)
        requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.setSelectedData(selectedTags)
        // The selector keeps its own pending choices; only onOk copies them into selectedTags,
        // while onCancel restores the last confirmed selection.
        requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.setOnOperateListener(object : GameTagSelectorView.OnOperateListener {
            override fun onOk(tags: List<GameTagBean?>?) {
                AppLogger.logDebug(javaClass.simpleName, "选择完毕 -> $tags")
                trackSelectionEvent(tags, "confirm")

                requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.visibility = View.GONE
                setMainTabsVisible(false)
                // Null entries are dropped, so a list like [A, null, B] becomes [A, B] before it
                // is recorded and applied.
                val gameTagList = mutableListOf<GameTagBean>()
                tags?.forEach {
                    if (it != null) {
                        gameTagList.add(it)
                    }
                }
                viewModel.recordSearches(gameTagList)
                // The selection is replaced, not merged; with a null list it stays empty after the
                // clear.
                selectedTags.clear()
                tags?.let {
                    selectedTags.addAll(gameTagList)
                }
                pushSelectedToChildren()
            }

            override fun onCancel(tags: List<GameTagBean?>?) {
                dismissSelector(tags)
            }

            // Reset only logs the "clear" action; selectedTags is left alone until the user
            // confirms.
            override fun onReset(tags: List<GameTagBean?>?) {
                trackSelectionEvent(tags, "clear")
            }
        })
        // These callbacks only log each tag toggle inside the selector, with the tag name and its
        // group title.
        requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.setOnGameTagActionEventCallback(object : GameTagSelectorView.OnGameTagActionListener {
            override fun onTagSelected(tagGroupBean: GameTagGroupBean?,
                                       groupPosition: Int,
                                       tagBean: GameTagBean?,
                                       position: Int) {
                trackMoreTagAction(tagBean?.name, "choice", tagGroupBean?.title)
            }

            override fun onTagDeselected(tagGroupBean: GameTagGroupBean?,
                                        groupPosition: Int,
                                        tagBean: GameTagBean?,
                                        position: Int) {
                trackMoreTagAction(tagBean?.name, "cancel", tagGroupBean?.title)
            }
        })

        // Retrying only requests the tag groups again; the loading and error views then follow the
        // ViewModel flags.
        requireView().findViewById<View>(R.id.reload_tv)!!.setOnClickListener {
            viewModel.requestTagGroups()
        }

        // Applies the spacer state for any choice items the adapter already holds.
        updateSpacers()
    }

    override fun onResume() {
        super.onResume()

        ((activity as? MainActivity))?.setOnConfirmClickListener {
            dismissSelector(view?.findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)?.tempSelectedData)
        }

        // Brings the main tabs back in line with the selector, since onPause always hides them.
        setMainTabsVisible(requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.visibility == View.VISIBLE)

        // Reports the page show on every resume once the tag groups have any value, empty or not.
        if (viewModel.tagGroups.value?.isEmpty() != null) {
            reportPageShow()
        }
    }

    override fun onPause() {
        super.onPause()

        // Hides the tabs so another screen does not inherit this fragment's tab state.
        setMainTabsVisible(false)
    }

    override fun getPageName(): String {
        // Uses the page source's value as the page name; with no source the base class name
        // applies.
        return pageSource?.value ?: super.getPageName()
    }

    /**
     * Only resumed BaseFragment children get the visibility change, then a collapsed app bar is
     * reset and expanded.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)

        childFragmentManager.fragments.forEach {
            if (it is BaseFragment && it.isResumed) {
                it.onVisibilityChanged(visible)
            }
        }

        // 检查是否已经折叠
        (view?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let {
            (it as? AppBarLayout.Behavior)?.let { appBarBehavior ->
                // 已折叠时复位并展开
                if (appBarBehavior.topAndBottomOffset != 0) {
                    appBarBehavior.topAndBottomOffset = 0
                    view?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.setExpanded(true, true)
                }
            }
        }
    }

    /**
     * Hands the choice games to the header list and shows the child's title only when that list is
     * null or empty.
     */
    fun updateChoiceList(data: List<ClassifyChoiceGameBean>?) {
        headerAdapter.setItems(data)

        childFragmentManager.fragments.forEach {
            (it as? GameTagFragment)?.setTitleVisible(data == null || data.isEmpty())
        }

        // Spacers depend on the adapter's item count, so they must be updated after setItems.
        updateSpacers()
    }

    /**
     * Empties the selection and spreads the empty list to the header, the selector and the child.
     */
    fun clearSelection() {
        selectedTags.clear()

        pushSelectedToChildren()
    }

    private fun setMainTabsVisible(visible: Boolean) {
        ((activity as? MainActivity))?.let {
            it.setMainTabsVisible(visible)
        }
    }

    /**
     * Loading wins over error: loading=true shows only the spinner; loading=false with error=true
     * shows only the error layout; both false shows the content.
     */
    private fun updateLoadingState(isLoading: Boolean?, isNetError: Boolean?) {
        isLoading ?: return
        isNetError ?: return

        if (isLoading) {
            requireView().findViewById<View>(R.id.pb_loading)!!.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_error)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_content)!!.visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.pb_loading)!!.visibility = View.GONE
            if (isNetError) {
                requireView().findViewById<View>(R.id.layout_error)!!.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layout_content)!!.visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.layout_error)!!.visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_content)!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With choice items, the two spacers are shown and scroll away with the app bar; with zero
     * items they are hidden and set not to scroll.
     */
    private fun updateSpacers() {
        if (headerAdapter.itemCount != 0) {
            view?.findViewById<View>(R.id.space_gray)?.visibility = View.VISIBLE
            (view?.findViewById<View>(R.id.space_gray)?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            view?.findViewById<View>(R.id.space_white)?.visibility = View.VISIBLE
            (view?.findViewById<View>(R.id.space_white)?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            view?.findViewById<View>(R.id.space_gray)?.visibility = View.GONE
            (view?.findViewById<View>(R.id.space_gray)?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            view?.findViewById<View>(R.id.space_white)?.visibility = View.GONE
            (view?.findViewById<View>(R.id.space_white)?.layoutParams as? AppBarLayout.LayoutParams)?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
    }

    /**
     * The single source of truth for the confirmed selection, shared by every view and child
     * update.
     */
    private val selectedTags = mutableListOf<GameTagBean>()

    /**
     * Every view is looked up through the nullable view, so calls made while there is no view
     * still update the child fragments.
     */
    private fun pushSelectedToChildren() {
        view?.findViewById<GameTagHeaderView>(R.id.game_tag_header_view)?.setSelectedData(selectedTags)
        view?.findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)?.setSelectedData(selectedTags)

        selectedTags.let {
            // One array is built and shared by every GameTagFragment child, so all of them get the
            // same snapshot.
            val gameTags = it.toTypedArray()
            childFragmentManager.fragments.forEach { fragment ->
                if (fragment is GameTagFragment) {
                    fragment.setGameTags(gameTags)
                }
            }
        }
    }

    /**
     * Logs the tags passed in as "close" and hides the panel. It then resets the selector to
     * selectedTags, so picks that were never confirmed are discarded.
     */
    private fun dismissSelector(tags: List<GameTagBean?>?) {
        trackSelectionEvent(tags, "close")
        requireView().findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)!!.visibility = View.GONE
        setMainTabsVisible(false)
        view?.findViewById<GameTagSelectorView>(R.id.game_tag_selector_view)?.setSelectedData(selectedTags)
    }

    /**
     * Only CATEGORY_TAG and TAG_DETAIL send an event; any other or null page source sends nothing.
     */
    private fun reportPageShow() {
        when (pageSource) {
            PageType.CATEGORY_TAG -> {
                EventLogFactory.newBuilder().event("labelpage_show")
                    .withCommon()
                    .send()
            }
            PageType.TAG_DETAIL -> {
                EventLogFactory.newBuilder().event("labeldetail_show")
                    .withDetail()
                    .withCommon()
                    .send()
            }
            else -> {
            }
        }
    }

    /**
     * The source field is set only for the two known page types, and "tag" only when a bean is
     * given, as with the "more_tag" and "scroll" calls, which pass null.
     */
    private fun trackTagAction(action: String?,
                               bean: GameTagBean?) {
        val logEvent = EventLogFactory.newBuilder().event("label_tag_action")
        when (pageSource) {
            PageType.CATEGORY_TAG -> logEvent.put("source", "labelpage")
            PageType.TAG_DETAIL -> logEvent.put("source", "labeldetail")
            else -> {
            }
        }
        bean?.let {
            logEvent.put("tag", bean.name)
        }
        logEvent.put("action", action).withCommon().send()
    }

    /**
     * Same source mapping as trackTagAction, with the tag name and group title added, either of
     * which may be null.
     */
    private fun trackMoreTagAction(tag: String?,
                                   action: String?,
                                   title: String?) {

        val logEvent = EventLogFactory.newBuilder().event("label_more_tag_action")
            .put("tag", tag)
        when (pageSource) {
            PageType.CATEGORY_TAG -> logEvent.put("source", "labelpage")
            PageType.TAG_DETAIL -> logEvent.put("source", "labeldetail")
            else -> {
            }
        }
        logEvent.put("action", action)
            .put("title", title)
            .withCommon()
            .send()
    }

    /**
     * Names are gathered, skipping null tags and null names, and sent as the list's string form;
     * for example the names RPG and Puzzle become "[RPG, Puzzle]".
     */
    private fun trackSelectionEvent(tags: List<GameTagBean?>?, action: String) {
        val list = mutableListOf<String>()
        tags?.forEach {
            if (it != null) {
                it.name?.let { tag -> list.add(tag) }
            }
        }
        // Unlike the other trackers, this event goes through a_2 with a Bundle instead of
        // EventLogFactory.
        a_2.a("label_more_tagpage_action", Bundle().apply {
            putString("tags", list.toString())
            putString("action", action)
            when (pageSource) {
                PageType.CATEGORY_TAG -> putString("source", "labelpage")
                PageType.TAG_DETAIL -> putString("source", "labeldetail")
                else -> {
                }
            }
        })
    }
}
