/*
 * Shows a category screen where a horizontal title list picks the page shown by a ViewPager2, and
 * both are filled from the categories LiveData of a ClassifyMainViewModel. The loading and
 * net-error LiveData decide whether the progress bar, the error layout or the content is visible,
 * and the reload button asks the view model to request categories again. The selected index is
 * kept in currentPosition, which is shared by title clicks, moveToPrevious/moveToNext and the
 * show-event logging. Visibility changes are passed on to child BaseFragments that are resumed.
 */
package com.bd.ad.v.game.center.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.EventLogFactory
import com.bd.ad.v.game.center.applog.PageType
import com.bd.ad.v.game.center.base.BaseFragment
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.classify.adapter.ClassifyMainTitleAdapter
import com.bd.ad.v.game.center.classify.viewmodel.ClassifyMainViewModel
import com.bd.ad.v.game.center.model.CategoryBean
import com.bd.ad.v.game.center.view.OnItemClickListener

class ClassifyMainFragment : BaseFragment(), ChildRefreshListener, GameShowSceneProvider {
    private val titleAdapter = ClassifyMainTitleAdapter().apply {
        // The click event is logged before the selection moves, so clicking the title that is
        // already selected still sends an event.
        setOnItemClickListener(OnItemClickListener<CategoryBean> { _, item, position ->
            reportTagClick(item)
            setCurrentPosition(position)
        })
    }

    /**
     * Keeps the title highlight, the title scroll and the pager page in step with one index. It
     * needs the view to exist, because requireView throws otherwise. Passing false to
     * setCurrentItem makes the page jump without a swipe animation.
     */
    private fun setCurrentPosition(position: Int) {
        currentPosition = position
        titleAdapter.setSelectedPosition(position)
        requireView().findViewById<RecyclerView>(R.id.rv_title)!!
            .smoothScrollToPosition(currentPosition)
        requireView().findViewById<ViewPager2>(R.id.view_pager_2)!!
            .setCurrentItem(currentPosition, false)
    }

    private lateinit var viewModel: ClassifyMainViewModel
    /**
     * Index into the categories list. It starts at 0, which is always the choice page.
     */
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this.viewModelStore, APIViewModelFactory.getInstance()).get(
            ClassifyMainViewModel::class.java)
        // Each observer reads the other flag's current value, so updateViewState does nothing
        // until both LiveData hold a value.
        viewModel.isLoading.observe(this, Observer {
            updateViewState(it, viewModel.isNetError.value)

        })
        viewModel.isNetError.observe(this, Observer {
            updateViewState(viewModel.isLoading.value, it)
        })
        // Logs the show event for the current index, which sends nothing when the list is null or
        // shorter than the index. It then replaces the titles and makes the pager rebuild, because
        // the pager's item count is read from titleAdapter. The view?. call skips the rebuild
        // while no view exists.
        viewModel.categories.observe(this, Observer {
            val categoryName = it?.getOrNull(currentPosition)?.name
            reportCategoryShow(categoryName)
            titleAdapter.setItems(it)
            view?.findViewById<ViewPager2>(R.id.view_pager_2)?.adapter?.notifyDataSetChanged()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_classify_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_title)!!.also {
            it.adapter = titleAdapter
        }
        // Pages are switched only through the title list.
        requireView().findViewById<ViewPager2>(R.id.view_pager_2)!!.also {
            it.isUserInputEnabled = false
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager_2)!!.also {
            it.adapter = object : FragmentStateAdapter(this) {
                // The page count follows the title adapter, so titles must be set before the pager
                // is notified.
                override fun getItemCount(): Int {
                    return titleAdapter.itemCount
                }

                override fun createFragment(position: Int): Fragment {
                    // Position 0 is a fixed page. Every other position is built from the title
                    // item at the same index.
                    return if (position == 0) {
                        ClassifyMainChoiceFragment()
                    } else {
                        // The second argument is false only for the last page. For example, with 5
                        // titles, position 4 gets false and positions 1 to 3 get true.
                        GameTagFragment.newInstance(PageType.CATEGORY,
                            position != itemCount - 1,
                            true,
                            titleAdapter.getItem(position))
                    }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.reload_tv)!!.setOnClickListener {
            viewModel.requestCategories()
        }
        // Applies the state the view model already holds as soon as the views exist.
        updateViewState(viewModel.isLoading.value, viewModel.isNetError.value)
    }

    override fun onResume() {
        super.onResume()
        // Sends the show event again on each resume for the selected category.
        val categoryName = viewModel.categories.value?.getOrNull(currentPosition)?.name
        reportCategoryShow(categoryName)
    }

    override fun moveToPrevious() {
        if (currentPosition > 0) {
            setCurrentPosition(currentPosition - 1)
        }
    }

    override fun moveToNext() {
        // With 3 titles, moveToNext at index 2 does nothing, and moveToPrevious at index 0 does
        // nothing either.
        if (currentPosition < titleAdapter.itemCount - 1) {
            setCurrentPosition(currentPosition + 1)
        }
    }

    override fun getShowScene(): String {
        return PageType.CATEGORY.value
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment) {
                // Only resumed children are notified. Pages kept by the pager but not resumed get
                // no visibility change.
                if (fragment.isResumed) {
                    fragment.onVisibilityChanged(isVisible)
                }
            }
        }
    }

    private fun updateViewState(isLoading: Boolean?, isNetError: Boolean?) {
        // If either flag is still null, the visibility of every view is left unchanged.
        if (isLoading == null) return
        if (isNetError == null) return
        // While loading, only the progress bar is shown. Once loading ends, a net error shows the
        // error layout, and otherwise the title list and the pager are shown.
        if (isLoading) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading)!!.setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.layout_error)!!.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_title)!!.visibility = View.GONE
            requireView().findViewById<ViewPager2>(R.id.view_pager_2)!!.visibility = View.GONE

        } else {
            requireView().findViewById<ProgressBar>(R.id.pb_loading)!!.setVisibility(View.GONE)
            if (isNetError) {
                requireView().findViewById<View>(R.id.layout_error)!!.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_title)!!.visibility = View.GONE
                requireView().findViewById<ViewPager2>(R.id.view_pager_2)!!.visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.layout_error)!!.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_title)!!.visibility = View.VISIBLE
                requireView().findViewById<ViewPager2>(R.id.view_pager_2)!!.visibility = View.VISIBLE
            }
        }
    }

    private fun reportCategoryShow(tagName: String?) {
        // A null name, such as one from an index outside the list, sends no event.
        if (tagName == null) {
            return
        }
        EventLogFactory.newBuilder().event("category_show").put("tag", tagName).build().send()
    }

    private fun reportTagClick(category: CategoryBean?) {
        // The category name is put as it is, even when it is null.
        EventLogFactory.newBuilder().event("category_tag_click").put("tag", category?.name).build().send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
