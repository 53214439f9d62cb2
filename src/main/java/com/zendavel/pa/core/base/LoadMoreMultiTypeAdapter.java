package com.zendavel.pa.core.base;

import com.zendavel.pa.utils.EmptyUtil;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 末尾带加载更多项的MultiTypeAdapter
 */
public class LoadMoreMultiTypeAdapter extends MultiTypeAdapter{

    /**
     * The backing list handed to setItems; once filled, its last element is always the single
     * load-more model.
     */
    private Items mItems=new Items();
    private LoadMoreModel mLoadMoreModel=new LoadMoreModel();
    private LoadMoreViewBinder mLoadMoreViewBinder=new LoadMoreViewBinder();

    @Inject
    public LoadMoreMultiTypeAdapter() {
        super();
        register(LoadMoreModel.class,mLoadMoreViewBinder);
    }
    public void showLoading(){
        mLoadMoreModel.setLoadingState();
    }
    public void showEnd(){
        mLoadMoreModel.setEndState();
    }
    public void showNone(){
        mLoadMoreModel.setNoneState();
    }
    private int  getLoadMoreIndex(){//加载更多项始终在列表末尾
        return mItems.size()-1;
    }

    /**
     * A null or empty list leaves the adapter unchanged, so the old rows and the footer stay
     * shown.
     */
    public void setList(List<?> list){
        if (!EmptyUtil.isEmpty(list)){
            if(mItems.size()>=0){
                mItems.clear();
            }
            mItems.addAll(list);
            mItems.add(mLoadMoreModel);
            setItems(mItems);
            notifyDataSetChanged();
        }


    }

    /**
     * add 数据到加载更多之前
     * @param list
     */
    public void addList(List<?> list){

        // Inserts just before the footer. On an adapter that holds no rows yet, the footer is
        // added first.
        if(mItems.isEmpty()){
            mItems.add(mLoadMoreModel);
        }
        mItems.addAll(getLoadMoreIndex(),list);
        setItems(mItems);

        notifyDataSetChanged();
    }
    /**
     * Drops the footer too; setList or addList puts it back when the list is filled again.
     */
    public void clear(){
        if(!EmptyUtil.isEmpty(mItems)){
            mItems.clear();
            setItems(mItems);
            notifyDataSetChanged();
        }

    }
}
