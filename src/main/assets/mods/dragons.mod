Dragon mod pack 1.0
Adds fire, ice, forest and shadow dragons.
