/*
 * Holds one exercise: its name, the name of its drawable and its repetition count. All three are
 * set once in the constructor and only read back after that, since there are no setters.
 */
package com.example.data;

/**
 * One exercise of a workout: its name, the name of its drawable and the repetitions.
 */
public class Exercise {

	private String name;
	private String largeImagePath;
	private int length;

	public Exercise(String name, String largeImagePath, int length)
	{
		this.name = name;
		this.largeImagePath = largeImagePath;
		this.length = length;
	}

	public String getExerciseName()
	{
		return name;
	}

	public String getExerciseLargeImagePath()
	{
		return largeImagePath;
	}

	public int getExerciseLength()
	{
		return length;
	}
}
