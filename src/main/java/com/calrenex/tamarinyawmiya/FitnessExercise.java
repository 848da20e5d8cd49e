/*
 * Holds a workout's exercises, shuffles them in place and hands them out one at a time, wrapping
 * to the start after the last.
 */
package com.calrenex.tamarinyawmiya;

import com.example.data.Exercise;

import java.util.Random;

public class FitnessExercise {

	private Exercise[] exercises;
	/**
	 * Starts before the first slot so the first nextExercise returns element 0.
	 */
	private int index = -1;
	private Random random = new Random();
	
	public FitnessExercise(Exercise[] exercises)
	{
		this.exercises = exercises;
	}


	public int nbrOfExercises()
	{
		return exercises.length;
	}
	
	public Exercise nextExercise()
	{
		index++;
    	// With 10 exercises, the eleventh call wraps back to the first.
    	if (index == exercises.length)
    	{
    		index = 0;
    	}
    	
		return this.exercises[index];
	}
	
	// implementing Fisher–Yates shuffle
	public void randomize()
	{		
		for (int i = exercises.length - 1; i > 0; i--) 
		{
		  // j ranges over 0 to i inclusive, so an element may stay in place and every ordering is
		  // equally likely.
		  int j = random.nextInt(i + 1);

		  Exercise tmp = exercises[i];
		  exercises[i] = exercises[j];
		  exercises[j] = tmp;
		}
		return;		
	}
	
	
	

}
