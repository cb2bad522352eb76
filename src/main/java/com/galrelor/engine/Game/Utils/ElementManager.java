package com.galrelor.engine.Game.Utils;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.galrelor.engine.Game.BarrierHolder;
import com.galrelor.engine.Game.GameConstants;
import com.galrelor.engine.Game.Rock;
import com.galrelor.engine.Settings.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Pools barrier holders and rocks: objects move between the active and inactive lists instead of
 * being created and dropped each time.
 */
public class ElementManager {

    /* Handles all movable objects such as barrier holders and rocks */
    BarrierHolder barrierHolder;
    Rock rockHolder;
    List<BarrierHolder> removeList = new ArrayList<BarrierHolder>();
    public List<BarrierHolder> activeBarrierList = new ArrayList<BarrierHolder>();
    public List<BarrierHolder> inActiveBarrierList = new ArrayList<BarrierHolder>();
    /* rocks */
    List<Rock> rockRemovaList = new ArrayList<Rock>();
    public List<Rock> activeRockList = new ArrayList<Rock>();
    public List<Rock> inActiveRockList = new ArrayList<Rock>();
    Random rand = new Random();
    boolean addNewBarrier = false;
    boolean addNewRock = false;
    Stage stage;
    float randomX;
    static ElementManager manager;

    public ElementManager(Stage stage){
        /* We create many object and then re-use them later */
        this.stage = stage;
        // The last constructed manager is the one getInstance returns; it stays null until a
        // manager is built.
        manager = this;

        // Create a pool of Barriers and Elements to use later
        for(int i = 0; i < Math.ceil(Constants.REALSCREENHEIGHT/GameConstants.NEWBARRIERPOINT); i++){
            inActiveBarrierList.add(new BarrierHolder(stage));

            for(int x = 0; x < GameConstants.ROCKCOUNT; x++){
                inActiveRockList.add(new Rock(stage));
            }
        }
    }

    public static ElementManager getInstance(){
        return manager;
    }

    /**
     * Active objects are returned to the pools without being hidden here; addBarrier and addRock
     * call reset before reusing them.
     */
    public void reset(){
        // Move all active barriers and rocks back to the pools
        for(int i = 0; i < activeBarrierList.size(); i++){
            inActiveBarrierList.add(activeBarrierList.get(i));
        }
        activeBarrierList.clear();

        for(int i = 0; i < activeRockList.size(); i++){
            inActiveRockList.add(activeRockList.get(i));
        }
        activeRockList.clear();
    }

    public void start(){
        addBarrier();
    }

    /**
     * An empty pool grows by one new barrier rather than failing, so the pool never limits how
     * many barriers can be active.
     */
    public void addBarrier(){
        if(inActiveBarrierList.isEmpty()){
            barrierHolder = new BarrierHolder(stage);
        }
        else {
            barrierHolder = inActiveBarrierList.get(0);
            // Taking from the front and returning to the back cycles through pooled objects in
            // order.
            inActiveBarrierList.remove(0);
            barrierHolder.reset();
        }

        // Show the barrier
        barrierHolder.show();

        // Add to the active list
        activeBarrierList.add(barrierHolder);
    }

    /**
     * Same pooling rule as addBarrier: a new Rock is created only when the pool is empty.
     */
    public void addRock(){
        if(inActiveRockList.isEmpty()){
            rockHolder = new Rock(stage);
        }
        else{
            rockHolder = inActiveRockList.get(0);
            inActiveRockList.remove(0);
            rockHolder.reset();
        }

        rockHolder.show();

        activeRockList.add(rockHolder);
    }

    /**
     * Moves the barrier to the pool; it is not hidden or reset until it is reused.
     */
    void removeBarrier(BarrierHolder barrierHolder){
        activeBarrierList.remove(barrierHolder);
        inActiveBarrierList.add(barrierHolder);
    }

    void removeRock(Rock rock){
        activeRockList.remove(rock);
        inActiveRockList.add(rock);
    }

    /**
     * Removals are gathered first and applied after the loops, so the active lists are not changed
     * while they are being walked.
     */
    public void update(){
        removeList.clear();
        rockRemovaList.clear();

        for(int i = 0; i < activeBarrierList.size(); i++){
            // Any number of barriers asking for rocks in one frame still adds only one batch of
            // ROCKCOUNT rocks.
            if(activeBarrierList.get(i).dropRock()){
                addNewRock = true;
            }
            if(activeBarrierList.get(i).createNew()){
                addNewBarrier = true;
            }
            if(activeBarrierList.get(i).isBelowScreen()){
                removeList.add(activeBarrierList.get(i));
            }
        }

        for(int i = 0; i < activeRockList.size(); i++){
            if(activeRockList.get(i).belowStage()){
                rockRemovaList.add(activeRockList.get(i));
            }
        }

        if(addNewRock){
            addNewRock = false;

            for(int x = 0; x < GameConstants.ROCKCOUNT; x++){
                addRock();
            }
        }

        // At most one new barrier is added per update, however many barriers report createNew.
        if(addNewBarrier){
            addNewBarrier = false;
            addBarrier();
        }

        // A barrier added above is already in the active list, so it is not affected by these
        // removals.
        for(int i = 0; i < removeList.size(); i++){
            removeBarrier(removeList.get(i));
        }

        for(int i = 0; i < rockRemovaList.size(); i++){
            removeRock(rockRemovaList.get(i));
        }
    }
}
